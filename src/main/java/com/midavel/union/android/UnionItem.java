package com.midavel.union.android;

/**
 * The Class UnionItem.
 */
public final class UnionItem {
    
    /** The package name. */
    String packageName;
    
    /** The title. */
    String title;
    
    /** The description. */
    String description;
    
    /** The icon. */
    ImageCache icon;
    
    /** The fallback icon. */
    ImageCache fallbackIcon;
}
