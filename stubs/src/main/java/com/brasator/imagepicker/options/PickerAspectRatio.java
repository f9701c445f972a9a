// Stand-in for the unserved brasator imagepicker library: the width:height ratio a picked image is cropped to.
package com.brasator.imagepicker.options;

public enum PickerAspectRatio {
    ONE_ONE(1, 1);

    public final int width, height;

    PickerAspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
