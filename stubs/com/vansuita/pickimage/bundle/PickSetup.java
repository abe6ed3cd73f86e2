package com.vansuita.pickimage.bundle;

import java.io.Serializable;

/** Stands in for PickImage's PickSetup (not served here): the dialog's options, all left at their defaults. */
public class PickSetup implements Serializable {
}
