// Stand-in for VectorMaster (not served here): one named path of a VectorMasterView and its fill colour.
package com.sdsmdg.harjot.vectormaster.models;

public class PathModel {

    private int fillColor;

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
