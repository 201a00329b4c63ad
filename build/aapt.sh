#!/usr/bin/env bash
# Unpacks the aars that Maven copied into target/aars, makes their resources readable by Debian's
# aapt (v1), generates R for the app and every library package, packs res and assets into
# target/resources.ap_, and puts the aars' classes on the main and test class paths.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r

unpack() { # aar, classes dir
  local aar="$1" out="$t/aar/$(basename "$1" .aar)"
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    if [ -d "$out/res" ]; then
      find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$out/res" -path '*/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
  fi
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
  for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  true
}

res=() pkgs=(org.fenvevel.android.client)
for aar in $t/aars/main/*.aar; do
  unpack "$aar" $t/classes
  d="$t/aar/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in $t/aars/test/*.aar; do unpack "$aar" $t/test-classes; done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$framework" --extra-packages "$extra" \
  -F $t/resources.ap_
