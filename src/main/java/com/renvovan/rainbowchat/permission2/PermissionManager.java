/*
 * Wraps runtime permission requests made through XXPermissions and turns Android permission
 * strings into localized names that users can read. A caller goes through requestPermissions or
 * one of its preset wrappers. The library callback maps the granted or denied permissions to
 * display names with mapToDisplayNames and hands that list to the caller's Observer. When a denial
 * can no longer be prompted for and the caller opted in, a dialog whose text comes from
 * buildDeniedMessage offers to open the system permission page. Every member is static, and no
 * state is kept between calls.
 */
package com.renvovan.rainbowchat.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.widget.alert.AlertDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PermissionManager
{
	public final static String TAG = "PermissionManager";
	
	public static String getTag()
	{
		return TAG;
	}
	
	/**
	 * Builds the dialog text for denied permissions. A null or empty list, or one with no
	 * recognized permission, gets the generic message; otherwise the known names are joined into
	 * the detailed message.
	 */
	public static String buildDeniedMessage(Context context, List<String> permissionDenied)
	{
		if (permissionDenied == null || permissionDenied.isEmpty())
		{
			return context.getString(R.string.sdk_common_permission_fail_2);
		}

		// A list holding only permissions the switch does not know, such as READ_MEDIA_IMAGES,
		// maps to nothing and so falls back to the generic message here.
		List<String> permissionNames = mapToDisplayNames(context, permissionDenied);
		if (permissionNames.isEmpty())
			return context.getString(R.string.sdk_common_permission_fail_2);
		
		StringBuilder builder = new StringBuilder();
		for (String name : permissionNames)
		{
			// The separator goes before every name except the first, so camera and microphone give
			// "camera、microphone" with nothing at either end.
			if (builder.length() == 0)
			{
				builder.append(name);
			}
			else
			{
				builder.append("、").append(name);
			}
		}
		// The joined names plus one trailing space fill the single format argument of the detailed
		// string.
		return context.getString(R.string.sdk_common_permission_fail_3, builder.toString() + " ");
	}

	/**
	 * Maps raw permission strings to localized group labels and keeps the order in which each
	 * label first appears. Unknown permissions are dropped, so the result can be shorter than the
	 * input. A null or empty input gives an empty, modifiable list.
	 */
	public static List<String> mapToDisplayNames(Context context, List<String> permissions)
	{
		List<String> names = new ArrayList<>();
		if (permissions == null || permissions.isEmpty())
			return names;

		for (String permission : permissions)
		{
			// Several permissions share one label, and each case adds its label only if it is not
			// already present, so CAMERA plus RECORD_AUDIO plus CAMERA yields two entries.
			switch (permission)
			{
				// The label depends on the whole input list, not on this entry. For example,
				// [ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION] yields the plain location
				// label once, because both entries resolve to the same string.
				case "android.permission.ACCESS_BACKGROUND_LOCATION":
				case "android.permission.ACCESS_COARSE_LOCATION":
				case "android.permission.ACCESS_FINE_LOCATION":
				{
					// only background location requested: use the background location label
					String name = permissions.contains("android.permission.ACCESS_FINE_LOCATION")
							|| permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
							? context.getString(R.string.sdk_common_permission_location)
							: context.getString(R.string.sdk_common_permission_location_background);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.WRITE_EXTERNAL_STORAGE":
				case "android.permission.READ_EXTERNAL_STORAGE":
				case "android.permission.MANAGE_EXTERNAL_STORAGE":
				{
					String name = context.getString(R.string.sdk_common_permission_storage);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.READ_PHONE_STATE":
				case "android.permission.READ_PHONE_NUMBERS":
				case "android.permission.CALL_PHONE":
				case "com.android.voicemail.permission.ADD_VOICEMAIL":
				case "android.permission.USE_SIP":
				case "android.permission.ANSWER_PHONE_CALLS":
				{
					String name = context.getString(R.string.sdk_common_permission_phone);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.CAMERA":
				{
					String name = context.getString(R.string.sdk_common_permission_camera);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.RECORD_AUDIO":
				{
					String name = context.getString(R.string.sdk_common_permission_microphone);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.BLUETOOTH_SCAN":
				case "android.permission.BLUETOOTH_ADVERTISE":
				case "android.permission.BLUETOOTH_CONNECT":
				{
					// Below Android 12 (API level S) the Bluetooth runtime permissions are skipped
					// and contribute no label.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
					{
						String name = context.getString(R.string.sdk_common_permission_bluetooth);
						if (!names.contains(name))
						{
							names.add(name);
						}
					}
					break;
				}
				case "android.permission.ACTIVITY_RECOGNITION":
				{
					String name = context.getString(R.string.sdk_common_permission_activity_recognition);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.NOTIFICATION_SERVICE":
				case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
				{
					String name = context.getString(R.string.sdk_common_permission_notification);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.SYSTEM_ALERT_WINDOW":
				{
					String name = context.getString(R.string.sdk_common_permission_window);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.READ_CALENDAR":
				case "android.permission.WRITE_CALENDAR":
				{
					String name = context.getString(R.string.sdk_common_permission_calendar);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.READ_CONTACTS":
				case "android.permission.WRITE_CONTACTS":
				case "android.permission.GET_ACCOUNTS":
				{
					String name = context.getString(R.string.sdk_common_permission_contacts);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.READ_SMS":
				case "android.permission.RECEIVE_WAP_PUSH":
				case "android.permission.RECEIVE_MMS":
				case "android.permission.RECEIVE_SMS":
				case "android.permission.SEND_SMS":
				{
					String name = context.getString(R.string.sdk_common_permission_sms);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.REQUEST_INSTALL_PACKAGES":
				{
					String name = context.getString(R.string.sdk_common_permission_install);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.WRITE_SETTINGS":
				{
					String name = context.getString(R.string.sdk_common_permission_setting);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.SCHEDULE_EXACT_ALARM":
				{
					String name = context.getString(R.string.sdk_common_permission_alarm);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.ACCESS_NOTIFICATION_POLICY":
				{
					String name = context.getString(R.string.sdk_common_permission_not_disturb);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.BODY_SENSORS":
				{
					String name = context.getString(R.string.sdk_common_permission_sensors);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				case "android.permission.PACKAGE_USAGE_STATS":
				{
					String name = context.getString(R.string.sdk_common_permission_task);
					if (!names.contains(name))
					{
						names.add(name);
					}
					break;
				}
				// Unlisted permissions, including the READ_MEDIA_* ones, are ignored without a log
				// entry.
				default:
					break;
			}
		}

		return names;
	}



	/**
	 * The four showDeniedToast methods share the same body. They serve as the default denied
	 * handlers of the preset request methods and receive the display-name list that
	 * requestPermissions passes to the Observer.
	 */
	public static void showDeniedToastCameraAudio(Activity context, Observable o, Object denied)
	{
		List<String> deniedPermissions = (List<String>) denied;

		Object[] values = {deniedPermissions};
		// The list is the {0} argument of MessageFormat, so it appears in the text through its
		// toString form, for example "[Camera, Microphone]".
		String msg = MessageFormat.format(context.getResources().getString(R.string.sdk_rb_permission_fail_to_cancel), values);
		Logger.error(TAG, "[动态权限onDenied]" + msg);
		WidgetUtils.showToast(context, msg, WidgetUtils.ToastType.WARN);
	}

	public static void showDeniedToastCamera(Activity context, Observable o, Object denied)
	{
		List<String> deniedPermissions = (List<String>) denied;

		Object[] values = {deniedPermissions};
		String msg = MessageFormat.format(context.getResources().getString(R.string.sdk_rb_permission_fail_to_cancel), values);
		Logger.error(TAG, "[动态权限onDenied]" + msg);
		WidgetUtils.showToast(context, msg, WidgetUtils.ToastType.WARN);
	}

	public static void showDeniedToastLocation(Activity context, Observable o, Object denied)
	{
		List<String> deniedPermissions = (List<String>) denied;

		Object[] values = {deniedPermissions};
		String msg = MessageFormat.format(context.getResources().getString(R.string.sdk_rb_permission_fail_to_cancel), values);
		Logger.error(TAG, "[动态权限onDenied]" + msg);
		WidgetUtils.showToast(context, msg, WidgetUtils.ToastType.WARN);
	}

	public static void showDeniedToastAudio(Activity context, Observable o, Object denied)
	{
		List<String> deniedPermissions = (List<String>) denied;

		Object[] values = {deniedPermissions};
		String msg = MessageFormat.format(context.getResources().getString(R.string.sdk_rb_permission_fail_to_cancel), values);
		Logger.error(TAG, "[动态权限onDenied]" + msg);
		WidgetUtils.showToast(context, msg, WidgetUtils.ToastType.WARN);
	}

	public static void onGoToSettingsClicked(Activity activity, List<String> permissionDenied, DialogInterface dialog, int which)
	{
		// The dialog is dismissed before the settings page opens, so it is not left on screen when
		// the user returns.
		dialog.dismiss();
		XXPermissions.startPermissionActivity(activity, permissionDenied);
	}
	
	/**
	 * Requests the given permissions and reports back through the two observers. Each observer
	 * gets a null Observable and a list of display names, not raw permission strings. Either
	 * observer may be null. showSettingIfNever decides whether a permanent denial leads to the
	 * settings dialog.
	 */
	public static void requestPermissions(final Activity activity, final Observer obsOnGranted, final Observer obsOnDenied, final boolean showSettingIfNever, String... permissionsForNameList)
	{
		// These display names are used only for the log line below; the request itself uses the
		// raw strings.
		List<String> permissionDenied = mapToDisplayNames(activity, Arrays.asList(permissionsForNameList));
		
		Logger.info(TAG, "[动态权限requestPermission]权限" + Arrays.toString(permissionDenied.toArray()) + "正在请求中。。。");
		XXPermissions.with(activity).permission(permissionsForNameList).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback()
		{
			@Override
			public void onGranted(List<String> permissions, boolean allGranted)
			{
				// A partial grant reaches no observer. The caller only learns about the missing
				// permissions if the library also reports them through onDenied.
				if (allGranted)
				{
					Logger.info(getTag(), "[动态权限onGranted]【全部】权限" + Arrays.toString(permissions.toArray()) + "获取成功。");
					
					// This parameter shadows the varargs array of the outer method; here it holds
					// the names mapped from the permissions the library reports.
					List<String> permissionsForNameList = mapToDisplayNames(activity, permissions);
					if(obsOnGranted != null)
						obsOnGranted.update(null, permissionsForNameList);
				}
				else
				{
					Logger.info(getTag(), "[动态权限onGranted]【部分】权限" + Arrays.toString(permissions.toArray()) + "获取成功，不通知应用层的obsOnGranted！");
				}
			}

			@Override
			public void onDenied(List<String> permissions, boolean doNotAskAgain)
			{
				Logger.warn(getTag(), "[动态权限onDenied]权限" + Arrays.toString(permissions.toArray()) + "获取失败！");
				
				List<String> permissionsForNameList = mapToDisplayNames(activity, permissions);
				// The denied observer runs before any settings dialog, so a default toast and the
				// dialog can both appear.
				if(obsOnDenied != null)
					obsOnDenied.update(null, permissionsForNameList);
				
				// The dialog gets the raw permission strings, since buildDeniedMessage and the
				// settings page both need the original names.
				if (doNotAskAgain && showSettingIfNever)
				{
					showGoToSettingsDialog(activity, permissions);
				}
			}
		});
	}

	public static void requestCameraAndAudio(final Activity activity, final Observer obsOnGranted, Observer obsOnDenied)
	{
		String[] permissions = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

		// When no denied observer is given, a warning toast is used instead. Every preset request
		// method passes true for showSettingIfNever.
		PermissionManager.requestPermissions(activity, obsOnGranted, obsOnDenied==null?
						(o, denied) -> showDeniedToastCameraAudio( activity, o, denied)
						:obsOnDenied
				, true, permissions);
	}

	public static void requestCamera(final Activity activity, final Observer obsOnGranted, Observer obsOnDenied)
	{
		String[] permissions = new String[] {"android.permission.CAMERA"};

		PermissionManager.requestPermissions(activity, obsOnGranted, obsOnDenied==null?
						(o, denied) -> showDeniedToastCamera(activity, o, denied)
						:obsOnDenied
				, true, permissions);
	}

	public static void requestLocation(final Activity activity, final Observer obsOnGranted, Observer obsOnDenied)
	{
		String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

		PermissionManager.requestPermissions(activity, obsOnGranted, obsOnDenied==null?
						(o, denied) -> showDeniedToastLocation(activity, o, denied)
						:obsOnDenied
				, true, permissions);
	}

	public static void requestAudio(final Activity activity, final Observer obsOnGranted, Observer obsOnDenied)
	{
		String[] permissions = new String[] {"android.permission.RECORD_AUDIO"};

		PermissionManager.requestPermissions(activity, obsOnGranted, obsOnDenied==null?
						(o, denied) -> showDeniedToastAudio(activity, o, denied)
						:obsOnDenied
				, true, permissions);
	}

	public static void requestMediaPermissions(final Activity activity, final Observer obsOnGranted, final Observer obsOnDenied, final boolean showSettingIfNever)
	{
		// None of these three permissions is in mapToDisplayNames, so both observers receive an
		// empty list and a settings dialog would show the generic message.
		requestPermissions(activity, obsOnGranted, obsOnDenied, showSettingIfNever
				, "android.permission.READ_MEDIA_IMAGES"
				, "android.permission.READ_MEDIA_VIDEO"
				, "android.permission.READ_MEDIA_AUDIO"
				);
	}

	/**
	 * Shows the settings prompt. The positive button dismisses the dialog and opens the app's
	 * permission page for the same raw permissions; the negative button has no listener.
	 */
	public static void showGoToSettingsDialog(Activity activity, List<String> permissionDenied)
	{
		new AlertDialog.Builder(activity).setTitle(R.string.sdk_common_permission_alert)
				.setMessage(buildDeniedMessage(activity, permissionDenied))
				.setPositiveButton(R.string.sdk_common_permission_goto,
						(dialog, which) -> onGoToSettingsClicked(activity, permissionDenied, dialog, which))
				.setNegativeButton(R.string.sdk_general_cancel, null).show();
	}
}
