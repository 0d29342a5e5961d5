// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo.cropper, not served):
// the app only names its guideline setting.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        ON
    }
}
