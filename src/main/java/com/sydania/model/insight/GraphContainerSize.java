package com.sydania.model.insight;

/**
 * The space an insight graph may take, in pixels. Graph views shrink it in place.
 */
public class GraphContainerSize {

    public int height;
    public int width;

    public GraphContainerSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
