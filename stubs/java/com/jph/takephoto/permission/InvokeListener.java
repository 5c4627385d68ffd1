// Stand-in for TakePhoto's InvokeListener: the app's permission check before a TakePhoto call.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** Answers whether the held call may run now (GRANTED / NOT_NEED) or must wait (WAIT). */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
