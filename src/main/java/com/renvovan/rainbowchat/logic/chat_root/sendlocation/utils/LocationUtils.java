/*
 * Converts between AMap location results, POI items and reverse-geocode results, maps AMap
 * location and search error codes to displayable Chinese text, and handles map screenshots used as
 * location previews. The file name ties the preview helpers together: saveMapScreenShot writes a
 * bitmap under that name into the directory from getLocationPreviewImgSavedDirHasSlash,
 * LocationPreviewUploaderAsync sends a file path plus the name as file_name, and
 * getPreviewImageDownloadURL builds a URL carrying a file name. The three converters catch any
 * exception and return null, so every caller must null-check their result. Preview URLs and
 * uploads depend on the local user from YYIMManager, and getPreviewImageDownloadURL returns null
 * when there is none.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.selsatec.android.BitmapHelper;
import com.selsatec.android.widget.DataLoadingAsyncTask;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_root.sendlocation.impl.GetLocationPOIEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpFileUploadHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 地理位置获取的相关工具包。
 */
public class LocationUtils
{
    /**
     * Log tag shared by this class's static methods and, through getTag, by the nested uploader
     * task.
     */
    private final static String TAG = "LocationUtils";
    public final static String LOCATION_INFO = "locationInfo";
    public final static String SEARCH_INFO = "searchInfo";

    /**
     * Gives the static nested LocationPreviewUploaderAsync the same tag, so upload logs group with
     * the save logs.
     */
    public static String getTag()
    {
        return TAG;
    }

    /**
     * 将AMap的Poi对象转换为地理定位数据对象。
     *
     * @param POIInfo
     * @return
     */
    public static AMapLocation changeToAMapLocation(PoiItem POIInfo)
    {
        if(POIInfo != null)
        {
            try
            {
                // The location is created with the provider string "lbs"; every other field is
                // copied from the POI below.
                AMapLocation curLocation = new AMapLocation("lbs");
                curLocation.setAdCode(POIInfo.getAdCode());
                // The address is built by concatenating province, city, district (adName) and
                // snippet with no separators, e.g. "A" + "B" + "C" + "D" gives "ABCD".
                curLocation.setAddress(POIInfo.getProvinceName()+POIInfo.getCityName()+POIInfo.getAdName()+POIInfo.getSnippet());
                curLocation.setCity(POIInfo.getCityName());
                curLocation.setCityCode(POIInfo.getCityCode());
                curLocation.setDistrict(POIInfo.getAdName());
                // A POI without a LatLonPoint throws a NullPointerException here; the catch below
                // turns it into a null return.
                curLocation.setLatitude(POIInfo.getLatLonPoint().getLatitude());
                curLocation.setLongitude(POIInfo.getLatLonPoint().getLongitude());
                curLocation.setPoiName(POIInfo.getTitle());
                curLocation.setProvince(POIInfo.getProvinceName());
                // The POI's business area is stored as the street; changeToPoiItem(AMapLocation)
                // maps the street back to business area, so a round trip keeps it.
                curLocation.setStreet(POIInfo.getBusinessArea());

                return curLocation;
            }
            catch (Exception e) {
                // Any failure is only printed; the caller then gets null from the final return.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 将AMaP的地理位置定位结果对象转换为AMap POI Item格式的对象。
     *
     * @param data
     * @return
     */
    public static GetLocationPOIEntity changeToPoiItem(AMapLocation data)
    {
        if(data != null)
        {
            try
            {
                // Title falls back in order: description, POI name, street, then the literal "位置";
                // TextUtils.isEmpty treats null and "" alike, so an empty description with POI
                // name "X" yields "X".
                String title = data.getDescription();
                if(TextUtils.isEmpty(title))
                    title = data.getPoiName();
                if(TextUtils.isEmpty(title))
                    title = data.getStreet();
                if(TextUtils.isEmpty(title))
                    title = "位置";

                // Built from the building id, a LatLonPoint made from the location's latitude and
                // longitude, the chosen title and the full address.
                GetLocationPOIEntity poiInfo = new GetLocationPOIEntity(
                        data.getBuildingId(),
                        new LatLonPoint(data.getLatitude(),data.getLongitude()),
                        title,
                        data.getAddress());
                poiInfo.setAdCode(data.getAdCode());
                poiInfo.setAdName(data.getDistrict());
                // The street fills the business area, mirroring how changeToAMapLocation stores
                // the business area as the street.
                poiInfo.setBusinessArea(data.getStreet());
                poiInfo.setCityCode(data.getCityCode());
                poiInfo.setCityName(data.getCity());
                poiInfo.setProvinceName(data.getProvince());

                // The full address also becomes the text shown for this entry.
                poiInfo.setContentForShow(data.getAddress());

                return poiInfo;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 将AMaP的逆地理编码结果对象转换为AMap POI Item格式的对象。
     *
     * @param result
     * @return
     */
    public static GetLocationPOIEntity changeToPoiItem(RegeocodeResult result)
    {
        if(result != null)
        {
            try
            {
                // A result with no RegeocodeAddress makes the next line throw; the catch returns
                // null.
                RegeocodeAddress addressInfo = result.getRegeocodeAddress();

                // Title falls back in order: building, neighborhood, township, formatted address,
                // then "位置", taking the first non-empty value.
                String title = addressInfo.getBuilding();
                if(TextUtils.isEmpty(title))
                    title = addressInfo.getNeighborhood();
                if(TextUtils.isEmpty(title))
                    title = addressInfo.getTownship();
                if(TextUtils.isEmpty(title))
                    title = addressInfo.getFormatAddress();
                if(TextUtils.isEmpty(title))
                    title = "位置";

                // Coordinates come from the original query point rather than from the decoded
                // address, so they equal the point the caller asked about.
                GetLocationPOIEntity poiInfo = new GetLocationPOIEntity(
                        addressInfo.getBuilding(),
                        result.getRegeocodeQuery().getPoint(),
                        title,
                        addressInfo.getFormatAddress());
                poiInfo.setAdCode(addressInfo.getAdCode());
                poiInfo.setAdName(addressInfo.getDistrict());
                List<BusinessArea> businessAreaList = addressInfo.getBusinessAreas();
                // Only the first business area's name is kept, and it is null when the list is
                // empty.
                poiInfo.setBusinessArea(businessAreaList.size() > 0?businessAreaList.get(0).getName():null);
                poiInfo.setCityCode(addressInfo.getCityCode());
                poiInfo.setCityName(addressInfo.getCity());
                poiInfo.setProvinceName(addressInfo.getProvince());

                poiInfo.setContentForShow(addressInfo.getFormatAddress());

                return poiInfo;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 为地理位置预览图生成文件名。
     *
     * @return
     */
    public static String generateLocationPreviewFileName()
    {
        // A UUID string has 36 characters including four hyphens; removing them and adding ".jpg"
        // gives a 32-character hex name plus extension, unique per call.
        String r = UUID.randomUUID().toString();
        if(r != null)
            r = r.replaceAll("-", "")+".jpg";

        return r;
    }

    /**
     * 从配置文件xml中读取高德地图的web服务API的key，目前用于获得静态地图接口（如图片预览这种非地图实例化显示的场景）。
     *
     * @param context
     * @return null表示读取失败或未配置，否则读取到的key可用
     */
    public static String getGaodeWebServicesAPIKey(Context context)
    {
        return com.selsatec.android.ToolKits.getMetaDataValue(context, "com.renvovan.rainbowchat.amap.web.apikey");
    }

    /**
     * 根据高德地图接口返回的错误码获得一个可展示的详细描述字符串。
     *
     * @param loc_err_code
     * @return
     */
    public static String getLocationErrorDesc(int loc_err_code)
    {
        // Unlisted codes keep this default text with the number, e.g. 5 gives "定位错误码：5"; listed
        // codes replace the whole text with a hint and drop the number.
        String r = "定位错误码："+loc_err_code;

        switch(loc_err_code)
        {
            case 19:
                r = "建议手机插上sim卡，打开WIFI开关";
                break;

            case 18:
                r = "建议手机关闭飞行模式，并打开WIFI开关";
                break;

            case 12:
                r = "请在设备的设置中开启app的定位权限。";
                break;

            case 4:
                r = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;

            case 7:
                r = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
        }

        return r;
    }

    /**
     * 地理位置预览图完整文件保存目录（精确到图片级别）。
     *
     * @return 基础缓存目录不存在时返回null
     */
    public static String getLocationPreviewImgSavedDir()
    {
        // Returns null when the default cache directory is missing; the img subdirectory itself is
        // not created here but later by saveMapScreenShot.
        File fDir = com.renvovan.rainbowchat.utils.ToolKits.getDefaultCacheDir();
        if (fDir != null && fDir.exists())
            return fDir.getAbsolutePath() + "/rainbowchatx_pro/img";

        return null;
    }

    /**
     * 地理位置预览图完整文件保存目录（精确到图片级别）的路径字符串的末尾添加的分隔符（重要！方便字符串文件名直接衔接）。
     *
     * @return
     * @see #getLocationPreviewImgSavedDir
     */
    public static String getLocationPreviewImgSavedDirHasSlash()
    {
        String _dir = getLocationPreviewImgSavedDir();
        // Null from getLocationPreviewImgSavedDir passes straight through instead of becoming
        // "null/".
        if(_dir == null)
            return null;
        return _dir+"/";
    }

    /**
     * 取得某个位置预览图下载完整URL地址。
     *
     * @param ctx
     * @param file_name
     * @param needDump
     * @return
     */
    public static String getPreviewImageDownloadURL(Context ctx, String file_name, boolean needDump)
    {
        // Without a logged-in local user no URL can be built and null is returned.
        if(YYIMManager.getImClientManager().getLocalUserInfo() != null)
            return Const.getStorageDir() +"/message/"+file_name
                    + "?action=location_d"
                    + "&"+"user_uid="+YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()
                    + "&"+"file_name="+file_name
                    +"&"+"need_dump="+(needDump?"1":"0");
        return null;
    }

    /**
     * 取得某个位置预览图下载完整URL地址（该图片是基于经纬度实时从地图服务器拿的静态图）。
     *
     * @param ctx
     * @param lng 经度
     * @param lat 纬度
     * @return
     */
    public static String getPreviewImageDownloadURL2(Context ctx, double lng, double lat)
    {
        // May be null if the manifest entry is not configured; the value is appended to the URL as
        // it is.
        String minStaticMapAPIKey = getGaodeWebServicesAPIKey(ctx);

        // Location is written longitude first, e.g. lng 116.4, lat 39.9 gives location=116.4,39.9;
        // zoom, scale and size are fixed for every preview.
        return  "https://restapi.amap.com/v3/staticmap" +
                "?location=" + lng+","+lat+
                "&zoom=14"+
                "&scale=2"+
                "&size=240*100"+
                "&key="+minStaticMapAPIKey;
    }

    /**
     * 根据高德地图接口返回的POI检索结果错误码获得一个可展示的详细描述字符串。
     *
     * @param loc_err_code
     * @return
     */
    public static String getSearchResponseErrorCodeDesc(int loc_err_code)
    {
        // Known codes append a description after the number, so the code always stays visible,
        // e.g. 1002 gives "搜索结果错误码：1002, 用户Key不正确或过期"; unknown codes keep only this prefix.
        String r = "搜索结果错误码："+loc_err_code;

        switch(loc_err_code)
        {
            case 1001:
                r += ", 开发者签名未通过";
                break;
            case 1002:
                r += ", 用户Key不正确或过期";
                break;
            case 1003:
                r += ", 没有权限使用相应的接口";
                break;
            case 1008:
                r += ", MD5安全码未通过验证";
                break;
            case 1009:
                r += ", 请求Key与绑定平台不符";
                break;
            case 1012:
                r += ", 权限不足，服务请求被拒绝";
                break;
            case 1013:
                r += ", 该Key被删除";
                break;
            case 1100:
                r += ", 引擎服务响应错误";
                break;
            case 1101:
                r += ", 引擎返回数据异常";
                break;
            case 1102:
                r += ", 高德服务端请求链接超时";
                break;
            case 1103:
                r += ", 读取服务结果返回超时";
                break;
            case 1200:
                r += ", 请求参数非法";
                break;
            case 1201:
                r += ", 请求条件中，缺少必填参数";
                break;
            case 1202:
                r += ", 服务请求协议非法";
                break;
            case 1203:
                r += ", 服务端未知错误";
                break;
            case 1800:
                r += ", 服务端新增错误";
                break;
            case 1801:
                r += ", 协议解析错误";
                break;
            case 1802:
                r += ", socket 连接超时 - SocketTimeoutException";
                break;
            case 1803:
                r += ", url异常 - MalformedURLException";
                break;
            case 1804:
                r += ", 未知主机 - UnKnowHostException";
                break;
            case 1806:
                r += ", http或socket连接失败 - ConnectionException";
                break;
            case 1900:
                r += ", 未知错误";
                break;
            case 1901:
                r += ", 参数无效";
                break;
            case 1902:
                r += ", IO 操作异常 - IOException";
                break;
            case 1903:
                r += ", 空指针异常 - NullPointException";
                break;
            case 2000:
                r += ", Tableid格式不正确";
                break;
            case 2001:
                r += ", 数据ID不存在";
                break;
            case 2002:
                r += ", 云检索服务器维护中";
                break;
            case 2003:
                r += ", Key对应的tableID不存在";
                break;
            case 2100:
                r += ", 找不到对应的userid信息";
                break;
            case 2101:
                r += ", App Key未开通“附近”功能";
                break;
            case 2200:
                r += ", 在开启自动上传功能的同时对表进行清除或者开启单点上传的功能";
                break;
            case 2201:
                r += ", USERID非法";
                break;
            case 2202:
                r += ", NearbyInfo对象为空";
                break;
            case 2203:
                r += ", 两次单次上传的间隔低于7秒";
                break;
            case 2204:
                r += ", Point为空，或与前次上传的相同";
                break;
            case 3000:
                r += ", 规划点（包括起点、终点、途经点）不在中国陆地范围内";
                break;
            case 3001:
                r += ", 规划点（包括起点、终点、途经点）附近搜不到路";
                break;
            case 3002:
                r += ", 路线计算失败，通常是由于道路连通关系导致";
                break;
            case 3003:
                r += ", 步行算路起点、终点距离过长导致算路失败。";
                break;
            case 4000:
                r += ", 短串分享认证失败";
                break;
            case 4001:
                r += ", 短串请求失败";
                break;
        }

        return r;
    }

    /**
     * 将屏幕截取的地图预览图保存为一个文件，并赋予对应的名称。
     *
     * @param bitmap
     * @param status
     * @param title
     * @param fileName
     * @return 数组的第一个参数表示保存是否成功，true表示处理成功，否则失败；数组的第二个参数为要保存文件的File对象，null表示
     * 保存失败了（如空指针等异常）
     */
    public static Object[] saveMapScreenShot(Bitmap bitmap, int status, String title, String fileName)
    {
        // A null bitmap ends early with {false, null}, before any file is touched.
        if(bitmap == null)
        {
            Logger.error(TAG, "【位置截图-保存】bitmap为空，没有成功截到位置预览图！");
            return new Object[]{false, null};
        }

        // Defaults for the returned pair; file is set once a target path exists, so it can be
        // non-null even when saveSucess stays false.
        boolean saveSucess = false;
        File file = null;

        try
        {
            if(fileName != null)
            {
                Logger.info(TAG, "【位置截图-保存】要保存的文件名为："+fileName+"，预览图保存进入下一步.....");

                //-------------------
                // 生成固定长宽比的预览图
                float scale = 1.0f;
                // With scale 1.0f the size is unchanged; this call still sits inside the try so an
                // OutOfMemoryError here is caught below.
                Bitmap previewBitmap = BitmapHelper.scaleBitmap(bitmap, scale, true);
                //-------------------

                if(previewBitmap != null)
                {
                    // The directory string ends with a slash, so the file name can be appended
                    // directly.
                    file = new File(getLocationPreviewImgSavedDirHasSlash()+fileName);
                    // The img subdirectory may not exist yet, since getLocationPreviewImgSavedDir
                    // only checks the base cache directory, so the whole chain is created.
                    if(!file.getParentFile().exists())
                        file.getParentFile().mkdirs();

                    boolean ok = BitmapHelper.saveBitmapToFile(previewBitmap
                            , 30, file);

                    // Status 0 is logged as a map not yet fully rendered (grid visible); any other
                    // value is logged as fully rendered. The flag only affects this log text.
                    String flagExtra = status==0?"地图未渲染完成|截屏有网格":"地图渲染完成|截屏无网格";

                    // Only a successful write marks the save as successful; a failed write leaves
                    // saveSucess false with no separate log.
                    if(ok)
                    {
                        Logger.info(TAG, "【位置截图-保存】预览图保存文件成功【OK】（位置："+file.getAbsolutePath()+"，"+flagExtra+"）");

                        saveSucess = true;
                    }
                }
                else
                {
                    Logger.error(TAG, "【位置截图-保存】预览图尺寸压缩失败了，结果为null，预览图保存处理提前结束！");
                }
            }
            else
            {
                Logger.error(TAG, "【位置截图-保存】要保存的fileName为空，位置预览图无法成功保存哦！");
            }
        }
        catch (OutOfMemoryError e)
        {
            Logger.error(TAG, "【位置截图-保存】位置"+title+"的预览图尺寸压缩时OOM了");
        }
        catch (Exception e)
        {
            Logger.error(TAG, "【位置截图-保存】位置"+title+"的预览图保存过程中出错了，原因："+e.getMessage());
        }

        // Callers must check element 0, since element 1 may hold a File even when nothing was
        // written.
        return new Object[]{saveSucess, file};
    }

    /**
     * UI提示要发送的位置信息获取失败了，给出失败原因提示。
     *
     * @param ctx
     * @param errorCode
     */
    public static void showLocationError(Activity ctx, int errorCode)
    {
        String errorTipText = LocationUtils.getLocationErrorDesc(errorCode);
        // Shows the text from getLocationErrorDesc as a long toast through the application
        // context.
        Toast.makeText(ctx.getApplicationContext(), errorTipText, Toast.LENGTH_LONG).show();
    }

    /**
     * Uploads a saved preview image in the background; execute must receive the local file path as
     * params[0] and the file name as params[1], both Strings.
     */
    public static class LocationPreviewUploaderAsync extends DataLoadingAsyncTask<Object, Integer, Boolean>
    {
        private String locationPreviewFilePath = null;
        private String locationPreviewFileName = null;

        public LocationPreviewUploaderAsync(Context ctx)
        {
            super(ctx, false);
        }

        @Override
        public Boolean doInBackground(Object... params)
        {
            // The path and name are kept in fields so onPostExecuteImpl can log which file was
            // uploaded.
            this.locationPreviewFilePath = (String)params[0];
            this.locationPreviewFileName = (String)params[1];

            RosterElementEntity ree = YYIMManager.getImClientManager().getLocalUserInfo();
            HashMap<String,String> params_ = new HashMap<String,String>();
            // With no local user the uid is sent as an empty string; the upload is still
            // attempted.
            params_.put("user_uid", ree != null?ree.getUser_uid():"");
            params_.put("file_name", locationPreviewFileName);

            // 上传本地文件
            boolean uploadOK = HttpFileUploadHelper.uploadFile(
                    locationPreviewFilePath
                    , locationPreviewFileName
                    , Const.getLocationPreviewUploaderUrl()
                    , params_);
            // The boolean from uploadFile becomes the task result handed to onPostExecuteImpl.
            return uploadOK;
        }

        @Override
        public void onPostExecuteImpl(Object object)
        {
            // The result is only logged; no UI feedback is given for success or failure.
            Boolean uploadResult = (Boolean)object;
            if(uploadResult != null)
            {
                if(uploadResult)
                    Logger.info(LocationUtils.getTag()
                            , "【位置截图-上传】预览图文件上传成功【OK】（"+ locationPreviewFilePath +"）");
                else
                    Logger.error(LocationUtils.getTag()
                            , "【位置截图-上传】预览图文件上传失败【NO】（"+ locationPreviewFilePath +"）");
            }
        }
    }
}
