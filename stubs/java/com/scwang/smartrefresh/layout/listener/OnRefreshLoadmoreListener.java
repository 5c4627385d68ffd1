// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener: a small working replacement.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
