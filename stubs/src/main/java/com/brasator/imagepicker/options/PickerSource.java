// Stand-in for the unserved brasator imagepicker library: where the image comes from.
package com.brasator.imagepicker.options;

public enum PickerSource { CAMERA, GALLERY }
