/*
 * An empty Glide AppGlideModule subclass that keeps Glide's default configuration.
 */
package com.cy.albumencryptniubility;

import com.bumptech.glide.module.AppGlideModule;

public class YourAppGlideModule extends AppGlideModule {
}
