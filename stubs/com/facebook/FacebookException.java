// Stand-in for Facebook FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
}
