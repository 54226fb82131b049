/*
 * Subclass of the androidx FileProvider that adds no behavior, so all file-sharing logic is
 * inherited.
 */
package com.lannofen.fire.provider;

import androidx.core.content.FileProvider;

public class ImagePickerFileProvider extends FileProvider {
}
