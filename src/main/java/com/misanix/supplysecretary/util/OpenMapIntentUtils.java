package com.misanix.supplysecretary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.maplibrary.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds only static methods and no fields, so callers need no setup or call order.
 */
public class OpenMapIntentUtils {


    /**
     * 判断百度地图是否安装
     *
     * @return
     */
    public static boolean isInstallBaidu(Context context) {
        return isInstallPackage(context, "com.baidu.BaiduMap");
    }

    /**
     * 判断高德地图是否安装
     *
     * @return
     */
    public static boolean isInstallGaode(Context context) {
        return isInstallPackage(context, "com.autonavi.minimap");
    }

    /**
     * 判断谷歌地图是否安装
     *
     * @return
     */
    public static boolean isInstallGoogle(Context context) {
        return isInstallPackage(context, "com.google.android.apps.maps");
    }

    /**
     * 判断腾讯地图是否安装
     *
     * @return
     */
    public static boolean isInstallTencent(Context context) {
        return isInstallPackage(context, "com.tencent.map");
    }

    /**
     * 检查包名所对应的程序是否存在
     *
     * @param packageName 包名
     * @return 存在为true，不存在为false
     */
    private static boolean isInstallPackage(Context context, String packageName) {
        // Other apps' data folders can't be seen, so the installed packages are asked for; the
        // manifest's queries make the map apps visible.
        return isAvilible(context, packageName);
    }

    /**
     * 检查所有应用程序中是否存在该包名的程序
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Runs on every check and walks the whole installed list, so repeated calls repeat the
        // full scan.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic PackageInfo only; nothing beyond packageName is read here.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    //跳转到百度地图APP
    public static void openBaiduMap(Activity activity, double lat, double lon, String describle) {
        try {
            if (isInstallBaidu(activity)) {
                // Intent.getIntent parses the "intent:" form, so the scheme and target package
                // come from the "#Intent;...;end" fragment. lat and lon are used as given, with no
                // bdToGaoDe conversion.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "origin=latlng:" + lat + "," + lon + "|name:我的位置" +
                        "&destination=latlng:" + lat + "," + lon + "|name:" + describle +
                        "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                // If no activity handles the intent, startActivity throws
                // ActivityNotFoundException, which is caught below and only printed.
                activity.startActivity(intent);
            } else {
                // Nothing is started in this branch; the user gets an install prompt instead.
                shwDownload("market://details?id=com.baidu.BaiduMap", activity, "百度");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启高德地图
     *
     * @param activity
     * @param lat
     * @param lon
     * @param describle
     */
    public static void openGaoDeMap(Activity activity, double lat, double lon, String describle) {
        try {
            if (isInstallGaode(activity)) {
                // bdToGaoDe(lat, lon) returns {x, y}. Index 1 therefore goes into lat= and index 0
                // into lon= below.
                double[] gd_lat_lon = bdToGaoDe(lat, lon);
                // This URI has no "#Intent" fragment, so getIntent returns an ACTION_VIEW intent
                // with the URI as its data.
                Intent intent = Intent.getIntent("androidamap://viewMap?" + "sourceApplication="
                        + "XX" + "&poiname=" + describle + "&lat="
                        + gd_lat_lon[1] + "&lon=" + gd_lat_lon[0] + "&dev=0");

                activity.startActivity(intent);
            } else {
                shwDownload("market://details?id=com.autonavi.minimap", activity, "高德");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启腾讯地图
     *
     * @param activity
     * @param from     起始位置
     * @param to       目的地点
     */
    public static void openTencentMap(Activity activity, Location from, Location to) {
        // Both conversions run before the try, so a null from or to throws out of the method
        // instead of being caught.
        double[] from_loc = bdToGaoDe(from.getLatitude(), from.getLontitude());
        double[] to_loc = bdToGaoDe(to.getLatitude(), to.getLontitude());
        try {
            if (isInstallTencent(activity)) {
                StringBuilder loc = new StringBuilder();
                loc.append("qqmap://map/routeplan?type=drive");
                loc.append("&from=");
                loc.append(from.getAddress());
                loc.append("&fromcoord=");
                // Each coord is written as index 0, then index 1, of the converted pair. Both ends
                // use the same order.
                loc.append(from_loc[0] + "," + from_loc[1]);
                loc.append("&to=");
                loc.append(to.getAddress());
                loc.append("&tocoord=");
                loc.append(to_loc[0] + "," + to_loc[1]);
                loc.append("&policy=1&referer=");
                loc.append("买菜么供货版");
                Intent intent = Intent.getIntent(loc.toString());

                activity.startActivity(intent);
            } else {
                shwDownload("market://details?id=com.tencent.map", activity, "腾讯");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Besides the printed trace, the user sees this toast for any exception caught here.
            ToastUtils.show(activity, "您尚未安装腾讯地图客户端");
        }
    }

    /**
     * 打开谷歌
     *
     * @param activity
     * @param destination
     */
    public static void openGoogleMap(Activity activity, Location destination) {
        double[] google_lat_lon = bdToGaoDe(destination.getLontitude(), destination.getLatitude());
        try {
            if (isInstallGoogle(activity)) {
                Uri gmmIntentUri = Uri
                        .parse("google.navigation:q=" + google_lat_lon[0] + "," + google_lat_lon[1]
                                + ", + " + destination.getCity() + " chinese");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setPackage limits resolution to that one package, so no other app or chooser can
                // take the intent.
                mapIntent.setPackage("com.google.android.apps.maps");
                activity.startActivity(mapIntent);
            } else {
                shwDownload("market://details?id=com.google.android.apps.maps", activity, "谷歌");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 提示安装，确认后跳到应用市场的App详情页面
     *
     * @param url      应用市场地址
     * @param activity
     */
    public static void shwDownload(String url, final Activity activity, String mapName) {
        // Example: mapName "谷歌" gives the message "您还未安装谷歌地图客户端,请先安装谷歌地图". Only the positive
        // button's action is set by this call.
        DialogFactory.create(activity).setNoTitle().setPositive("安装", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setMessage("您还未安装" + mapName + "地图客户端," + "请先安装" + mapName + "地图").show();
    }

    /**
     * 百度 转高德
     *
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    private static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Subtracts 0.0065 from x and 0.006 from y, then goes to polar form. The radius is nudged
        // by 0.00002·sin(y·PI) and the angle by 0.000003·cos(x·PI), and the result is converted
        // back. PI here is π·3000/180, about 52.36. Example: bd_lat 0.006 and bd_lon 0.0065 give x
        // = y = 0 and z = 0, so the result is {0, 0}.
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 高德转百度
     *
     * @param gd_lon
     * @param gd_lat
     * @return
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Takes (lon, lat), the reverse of bdToGaoDe's order. It applies the nudges with the
        // opposite sign and adds the offsets back at the end. Example: (0, 0) gives z = 0 and
        // theta = 0.000003, so the result is {0.0065, 0.006}.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }
}
