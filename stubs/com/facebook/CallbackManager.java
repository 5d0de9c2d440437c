// Stand-in for Facebook CallbackManager: the stand-in login answers without an activity result, so onActivityResult has
// nothing to hand on and returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
