package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/** Stands in for PickImage's IPickResult (not served here): hears the picked image. */
public interface IPickResult {
    void onPickResult(PickResult result);
}
