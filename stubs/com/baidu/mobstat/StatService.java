// Stand-in for Baidu Mobile Statistics' StatService (analytics service; the served jar fails bytecode verification under Robolectric): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }
}
