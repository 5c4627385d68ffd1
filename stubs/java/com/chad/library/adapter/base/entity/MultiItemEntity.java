// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a small working replacement.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the row layout. */
public interface MultiItemEntity {

    int getItemType();
}
