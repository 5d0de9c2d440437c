// Stand-in for Glide 4 RequestOptions.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
