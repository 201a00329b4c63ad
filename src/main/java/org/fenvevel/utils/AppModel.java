/*
 * Holds a constant string, a value string and an image number; AdapterScan shows the constant as a
 * row's label.
 */
package org.fenvevel.utils;

public class AppModel{
    String value;
    String constant;
    Integer image;

       public AppModel(){
        super();
    }

    public String getValue() {
        return value;
    }

    public AppModel(String con, String val){
        super();
        this.constant = con;
        this.value = val;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }
    public Integer getImage(){
        return image;
    }
    public String getConstant() {
        return constant;
    }
}
