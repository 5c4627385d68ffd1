// Stand-in for SmartRefreshLayout's RefreshLayout interface: a small working replacement.
package com.scwang.smartrefresh.layout.api;

/** What the refresh / load-more listeners may call back on the layout. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
