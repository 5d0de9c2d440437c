// Stand-in for Glide 4 Priority.
package com.bumptech.glide;

public enum Priority {
    HIGH
}
