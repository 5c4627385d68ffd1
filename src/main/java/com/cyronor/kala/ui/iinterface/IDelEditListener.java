/*
 * Two no-argument callbacks: onDel for delete and onEdit for edit.
 */
package com.cyronor.kala.ui.iinterface;

public interface IDelEditListener {
    void onDel();
    void onEdit();
}
