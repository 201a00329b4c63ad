/* Stand-in for the "rapid" assistant library, which no registry serves: view sizing only. */
package com.fom.rapid.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views on the app's 1080-wide design scale: a layout width or height given in design
 * pixels becomes that share of the real screen width.
 */
public class HeyMoon {

    public static Resize resize() {
        return new Resize();
    }

    public static class Resize {
        private View view;
        private int designWidth = 1080;

        public Resize view(View view) {
            this.view = view;
            return this;
        }

        /** The design width the view's sizes were drawn for; -1 (or any value below 1) keeps 1080. */
        public Resize measureWith(int designWidth) {
            if (designWidth > 0) this.designWidth = designWidth;
            return this;
        }

        /** Scales the view's fixed width and height; match_parent and wrap_content stay as they are. */
        public void now(Context context) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params.width > 0) params.width = params.width * screenWidth / designWidth;
            if (params.height > 0) params.height = params.height * screenWidth / designWidth;
            view.setLayoutParams(params);
        }
    }
}
