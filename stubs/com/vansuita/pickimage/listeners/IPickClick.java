package com.vansuita.pickimage.listeners;

/** Stands in for PickImage's IPickClick (not served here): takes over the dialog's camera and gallery choices. */
public interface IPickClick {
    void onCameraClick();

    void onGalleryClick();
}
