/*
 * Declares an empty public class with no fields or methods.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_com_peltania_utils_image_AppGlideExtension {
}
