// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/** The refresh container as its listener sees it (the app's listeners do not use it). */
public interface RefreshLayout {
}
