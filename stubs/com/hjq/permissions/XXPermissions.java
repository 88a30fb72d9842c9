// Stand-in for XXPermissions: checks permissions and asks the platform for the missing ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike XXPermissions, which works through any Activity, this stub casts to ComponentActivity and
 * registers a fresh result launcher under a new key for each request that lacks a permission,
 * dropping it once the answer arrives.
 */
public final class XXPermissions {

    private static int nextKey;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    /** Granted ones are reported at once; otherwise after the platform's answer (nothing if none granted). */
    public void request(final OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions#" + (nextKey++), new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> result) -> {
                            holder[0].unregister();
                            List<String> granted = new ArrayList<>();
                            for (String p : permissions) {
                                if (!missing.contains(p) || Boolean.TRUE.equals(result.get(p))) {
                                    granted.add(p);
                                }
                            }
                            if (!granted.isEmpty()) {
                                callback.onGranted(granted, granted.size() == permissions.size());
                            }
                        });
        holder[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }
}
