/*
 * Collects static helpers for text handling in an Android app: null-tolerant formatting and
 * joining, digit extraction, phone masking, HTML stripping, count and price formatting, and
 * turning filter selections into a request-parameter map. Several methods style TextView or
 * EditText content with spans. They find #topic# and @user runs by regex, attach click or color
 * spans, and in the editor case record each run's range in a RangeManager. URL builders assemble
 * upload paths, image host addresses and the step pages of a used-vehicle edit flow, with a
 * matching step-back lookup. The class keeps no mutable state, only regex constants; overloads
 * delegate to their fullest variant, and updatePrice and encryptionPhoneNum reuse format and join.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bobomee.android.mentions.edit.util.RangeManager;
import com.bobomee.android.mentions.model.FormatRange;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.response.ait.MentionTopicData;
import com.altalia.response.ait.MentionUser;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.ui.utils.ClickSpan;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 字符串工具类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class StringUtils {

    // Lazy bodies ([\s\S]*?) make each script block end at its own closing tag, so text between
    // two blocks survives; [\s\S] also spans newlines, which a plain dot would not.
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    // Matches any single tag; delHTMLTag applies it only after the script and style passes, so the
    // code inside those blocks is not left behind as plain text.
    private static final String REGEX_HTML = "<[^>]+>";
    // The first branch \s* matches any whitespace run (and zero-width positions, which replace
    // nothing), so the pass removes all whitespace, including spaces between words.
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * 格式化文本
     *
     * @return 返回格式化后的文本
     */
    public static String format(String format, Object... args) {
        // A null template yields an empty string instead of reaching String.format.
        if (format != null) {
            // Rewrites the caller's array in place: a null argument, or one whose toString reads
            // "null" in any letter case, becomes "" so it prints as nothing instead of the word
            // null.
            for (int i = 0; i < args.length; i++) {
                Object obj = args[i];
                if (obj == null || "null".equals(obj.toString().toLowerCase())) {
                    args[i] = "";
                }
            }
            // Locale.US keeps decimal separators and digits the same whatever the device locale
            // is.
            return String.format(Locale.US, format, args);
        }
        return "";
    }

    /** The same as join. */
    public static String concat(Object... objs) {
        // Pure alias, so join's special handling of a first image-host argument applies here too.
        return join(objs);
    }

    /**
     * 拼接文字
     *
     * @param objs 要拼接的文字
     * @return 拼接的结果
     */
    public static String join(Object... objs) {
        // Holds the first argument when it is a String; it doubles as the "" returned when objs
        // itself is null.
        String cacheImageUrl = "";
        if (objs == null) {
            return cacheImageUrl;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < objs.length; i++) {
            // Only the first argument is special: if it is a String containing the image host
            // marker, everything from its first '?' on is dropped, so query-string variants of one
            // image yield the same result, e.g. "…/a.jpg?w=100" contributes "…/a.jpg".
            if (i == 0) {
                if (objs[i] instanceof String) {
                    cacheImageUrl = (String) objs[i];
                    if (cacheImageUrl.contains("rvhost.example")) {
                        // Splitting a string that has no '?' gives a one-element array holding the
                        // whole string, so this branch still appends it unchanged.
                        String[] filterImage = cacheImageUrl.split("\\?");
                        if (!ListUtils.isEmpty(filterImage)) {
                            builder.append(filterImage[0]);
                            continue;
                        }
                    }
                }
            }
            Object obj = objs[i];
            // Null arguments are skipped rather than written as "null"; other objects are appended
            // through their toString.
            if (obj != null) {
                builder.append(obj);
            }
        }
        return builder.toString();
    }

    /**
     * 从包含数字的字符串中提取数字部分
     *
     * @param value 带数字的字符串
     */
    public static String formatDigitals(String value) {
        // Null, empty and all-digit input is returned as is; otherwise only ASCII '0' to '9'
        // survive, so "a1-b2" becomes "12" and text without digits becomes "".
        if (!TextUtils.isEmpty(value) && !TextUtils.isDigitsOnly(value)) {
            StringBuilder result = new StringBuilder();
            char[] chars = value.toCharArray();
            for (char c : chars) {
                if (c >= '0' && c <= '9') {
                    result.append(c);
                }
            }
            return result.toString();
        }
        return value;
    }

    /**
     * 是否只包含可见字符
     *
     * @param text 文本内容
     * @return 是否只包含可见字符
     */
    public static boolean isAsciiOnly(String text) {
        // Tab and every non-ASCII character make the result false, while an empty string returns
        // true; null input throws because length() is called directly.
        final int L = text.length();
        for (int i = 0; i < L; i++) {
            char ch = text.charAt(i);
            // 0x20 到 0x7e 是可见字符，\r和\n也允许
            if ((ch < ' ' || ch > '~') && ch != '\r' && ch != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置文本价格的样式
     *
     * @param view        要设置的控件
     * @param priceRes    价格的原始格式
     * @param priceVal    要设置的价格
     * @param largePrice  是否给价格单位单独设置字号
     * @param useMainStyle 是否使用主题色
     */
    @SuppressWarnings("SameParameterValue")
    public static void updatePrice(TextView view, String priceRes, Object priceVal, boolean largePrice, boolean useMainStyle) {
        // Passes a priceSize of 0, so when largePrice is set the unit falls back to the text_size1
        // dimension.
        updatePrice(view,priceRes,priceVal,largePrice,0,useMainStyle);
    }

    /**
     * 设置文本价格的样式
     *
     * @param view        要设置的控件
     * @param priceRes    价格的原始格式
     * @param priceVal    要设置的价格
     * @param largePrice  是否给价格单位单独设置字号
     * @param priceSize   价格单位的字号，不大于0时使用默认字号
     * @param useMainStyle 是否使用主题色
     */
    public static void updatePrice(TextView view, String priceRes, Object priceVal, boolean largePrice,float priceSize, boolean useMainStyle) {
        // Both early returns leave the TextView's current text untouched: nothing is shown unless
        // the template contains the localized price unit.
        if (TextUtils.isEmpty(priceRes)) {
            return;
        }

        Context context = view.getContext();
        String unit = context.getString(R.string.price_unit);
        if (!priceRes.contains(unit)) {
            return;
        }

        String displayVal;
        if (priceVal != null) {
            // priceRes is a format template; with priceVal null it is shown literally, placeholder
            // and all.
            displayVal = StringUtils.format(priceRes, priceVal);
        } else {
            displayVal = priceRes;
        }

        Resources res = context.getResources();
        // The unit's index is taken from the template but applied to the formatted text, so
        // positions only line up when the unit comes before the placeholder; e.g. with unit U,
        // template "U%s" and value 12 give "U12" and unitPos 0 still points at U.
        int unitPos = priceRes.indexOf(unit);

        SpannableString string = new SpannableString(displayVal);
        if (largePrice) {
            // Only the one character at unitPos is resized, so the unit is expected to be a single
            // character.
            int textSize = priceSize>0? (int)priceSize : res.getDimensionPixelSize(R.dimen.text_size1);
            string.setSpan(new AbsoluteSizeSpan(textSize), unitPos, unitPos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (useMainStyle) {
            // Colors from the unit to the end of the formatted text, covering unit and value
            // together.
            string.setSpan(new ForegroundColorSpan(SDKUtils.getColor(context, R.color.colorMain)),
                    unitPos, displayVal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(string);
    }

    /**
     * 加密手机号
     *
     * @param phone 原手机号
     * @return 加密后的手机号
     */
    public static String encryptionPhoneNum(String phone) {
        // Keeps the first three characters and everything from index 7 on, masking indexes 3 to 6;
        // e.g. "12345678901" becomes "123****8901". Null, empty and strings of 8 characters or
        // fewer come back unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 8) {
            return join(phone.substring(0, 3), "****", phone.substring(7, phone.length()));
        } else {
            return phone;
        }
    }

    /**
     * 添加键值对有效数据到Map中（去除空值）
     *
     * @param map   需要添加的map对象
     * @param key   要添加的key
     * @param value 要添加的value
     */
    public static void buildMapKeyValue(Map<String, String> map, String key, String value) {
        // Only null and "" are dropped; a blank string such as " " is still stored, replacing any
        // earlier value for the key.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        map.put(key, value);
    }

    /**
     * 添加键值对有效数据到Map中（去除空值）
     *
     * @param map   需要添加的map对象
     * @param key   要添加的key
     * @param value 要添加的value
     */
    public static void buildMapKeyObjValue(Map<String, Object> map, String key, Object value) {
        // Unlike buildMapKeyValue, an empty string passes this check; only null is skipped, and an
        // existing value under the key is overwritten.
        if (value == null) {
            return;
        }
        map.put(key, value);
    }

    /**
     * map是否有这个键
     */
    public static boolean hasMapKey(Map<String, Object> map, String key) {
        // Map emptiness is judged by ListUtils.isEmpty; a null or empty map or key gives false
        // without touching the map.
        if (ListUtils.isEmpty(map) || TextUtils.isEmpty(key)) {
            return false;
        }
        return map.containsKey(key);

    }

    /**
     * 删除map中的这个键
     */
    public static void removeMapKey(Map<String, Object> map, String key) {
        if (ListUtils.isEmpty(map) || TextUtils.isEmpty(key)) {
            return;
        }
        // The containsKey guard turns an absent key into a no-op before remove is called.
        if (!map.containsKey(key)) {
            return;
        }
        map.remove(key);
    }

    /**
     * 构建筛选条件参数
     *
     * @param map 筛选条件的键值对集合
     * @return 转换后的数据集合
     */
    public static Map<String, Object> buildFiltrateData(Map<String, Object> map) {
        // A null input yields a fresh empty map; otherwise the input is only read and every result
        // goes into the new params map, so the caller's selections are not modified here.
        if (map == null) {
            return new HashMap<>();
        }
        Map<String, Object> params = new HashMap<>();

        //品牌多选，逗号拼接
        List<VehicleBrandItemValue> list_brnd = (List<VehicleBrandItemValue>) map.get("vehicle_config_brand");
        if (!ListUtils.isEmpty(list_brnd)) {
            StringBuilder builder_item = new StringBuilder();
            for (int i = 0; i < list_brnd.size(); i++) {
                VehicleBrandItemValue item = list_brnd.get(i);
                if (i == list_brnd.size() - 1) {
                    builder_item.append(item.getId());
                } else {
                    builder_item.append(item.getId()).append(",");
                }
            }
            buildMapKeyObjValue(params, "brand_id", builder_item.toString());
        }
        //车辆级别多选，逗号拼接
        List<VehicleLevelData> list_levl = (List<VehicleLevelData>) map.get("level");
        if (!ListUtils.isEmpty(list_levl)) {
            StringBuilder builder_item = new StringBuilder();
            for (int i = 0; i < list_levl.size(); i++) {
                VehicleLevelData item = list_levl.get(i);
                if (i == list_levl.size() - 1) {
                    builder_item.append(item.getValue().getLevel());
                } else {
                    builder_item.append(item.getValue().getLevel()).append(",");
                }
            }
            buildMapKeyObjValue(params, "level", builder_item.toString());
        }
        //价格
        VehicleConditionData vehicleConditionData = (VehicleConditionData) map.get("vehicle_config_price");
        if (vehicleConditionData != null) {
            VehiclePriceData.PriceValue priceValue = vehicleConditionData.vehiclePriceData.getValue();
            String floor = priceValue.getFloor_price();
            String highest = priceValue.getHighest_price();
            if (!TextUtils.isEmpty(floor) && !TextUtils.equals(floor, "0")) {
                buildMapKeyObjValue(params, "floor_price", floor);
            }
            if (!TextUtils.isEmpty(highest) && !TextUtils.equals(highest, "0")) {
                buildMapKeyObjValue(params, "highest_price", highest);
            }
        }
        //排序
        String sort = (String) map.get("sort");
        if (!TextUtils.isEmpty(sort)) {
            buildMapKeyObjValue(params, "sort", sort);
        }
        // Walks every entry, the fixed keys included; only VehicleConditionData values with
        // viewType 5 are handled and the rest are ignored. Values sharing a known key are
        // comma-joined in the map's iteration order, which for a HashMap is unspecified.
        Iterator<Map.Entry<String, Object>> entryIterator = map.entrySet().iterator();
        StringBuilder mode_production = new StringBuilder("");//生产方式
        StringBuilder driver_license_type = new StringBuilder("");//准驾车类型
        StringBuilder chassis_brand_id = new StringBuilder("");//底盘品牌

        StringBuilder fuel_type = new StringBuilder("");//燃料类型
        StringBuilder transmission_case = new StringBuilder("");//变速箱
        StringBuilder air_conditioning_type = new StringBuilder("");//空调
        StringBuilder heating_mode = new StringBuilder("");//采暖
        StringBuilder people_num = new StringBuilder("");//人数

        StringBuilder sofa = new StringBuilder("");//沙发
        StringBuilder expansion_cabins = new StringBuilder("");//扩展仓
        StringBuilder brake = new StringBuilder("");//制动
        StringBuilder transmission_case_type = new StringBuilder("");//变速箱类型
        StringBuilder structure = new StringBuilder("");//车辆结构

        while (entryIterator.hasNext()) {
            Map.Entry<String, Object> entry = entryIterator.next();
            Object object = entry.getValue();
            if (object instanceof VehicleConditionData) {
                VehicleConditionData item = (VehicleConditionData) object;
                switch (item.viewType) {
                    case 5:
                        if (TextUtils.equals("mode_production", item.key)) {
                            if (TextUtils.isEmpty(mode_production.toString())) {
                                mode_production.append(item.value);
                            } else {
                                mode_production.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("driver_license_type", item.key)) {
                            if (TextUtils.isEmpty(driver_license_type.toString())) {
                                driver_license_type.append(item.value);
                            } else {
                                driver_license_type.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("chassis_brand_id", item.key)) {
                            if (TextUtils.isEmpty(chassis_brand_id.toString())) {
                                chassis_brand_id.append(item.value);
                            } else {
                                chassis_brand_id.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("fuel_type", item.key)) {
                            if (TextUtils.isEmpty(fuel_type.toString())) {
                                fuel_type.append(item.value);
                            } else {
                                fuel_type.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("transmission_case", item.key)) {
                            if (TextUtils.isEmpty(transmission_case.toString())) {
                                transmission_case.append(item.value);
                            } else {
                                transmission_case.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("air_conditioning_type", item.key)) {
                            if (TextUtils.isEmpty(air_conditioning_type.toString())) {
                                air_conditioning_type.append(item.value);
                            } else {
                                air_conditioning_type.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("heating_mode", item.key)) {
                            if (TextUtils.isEmpty(heating_mode.toString())) {
                                heating_mode.append(item.value);
                            } else {
                                heating_mode.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("people_num", item.key)) {
                            if (TextUtils.isEmpty(people_num.toString())) {
                                people_num.append(item.value);
                            } else {
                                people_num.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("sofa", item.key)) {
                            if (TextUtils.isEmpty(sofa.toString())) {
                                sofa.append(item.value);
                            } else {
                                sofa.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("expansion_cabins", item.key)) {
                            if (TextUtils.isEmpty(expansion_cabins.toString())) {
                                expansion_cabins.append(item.value);
                            } else {
                                expansion_cabins.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("brake", item.key)) {
                            if (TextUtils.isEmpty(brake.toString())) {
                                brake.append(item.value);
                            } else {
                                brake.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("transmission_case_type", item.key)) {
                            if (TextUtils.isEmpty(transmission_case_type.toString())) {
                                transmission_case_type.append(item.value);
                            } else {
                                transmission_case_type.append(",").append(item.value);
                            }
                        } else if (TextUtils.equals("structure", item.key)) {
                            if (TextUtils.isEmpty(structure.toString())) {
                                structure.append(item.value);
                            } else {
                                structure.append(",").append(item.value);
                            }
                        } else {
                            if (TextUtils.isEmpty(item.key)) {//key为空时value是json，解析后合并到参数中
                                try {
                                    String json = item.value;
                                    // A JSONException is only logged, and the loop goes on with
                                    // the remaining entries.
                                    JsonToMap.jsonToMap(JsonToMap.jsonToJsonStack(json), params);
                                } catch (JSONException e) {
                                    Log.e("VehicleConfig", e.getMessage());
                                }
                            } else {
                                // Any other non-empty key is stored as a single value, and a later
                                // entry with the same key replaces it.
                                buildMapKeyObjValue(params, item.key, String.valueOf(item.value));
                            }
                        }
                        break;
                }
            }
        }
        // Accumulated fields are written last, so they replace any same-named key set earlier by a
        // JSON merge or a direct put.
        if (!TextUtils.isEmpty(mode_production.toString())) {
            buildMapKeyObjValue(params, "mode_production", mode_production.toString());
        }
        if (!TextUtils.isEmpty(driver_license_type.toString())) {
            buildMapKeyObjValue(params, "driver_license_type", driver_license_type.toString());
        }
        if (!TextUtils.isEmpty(chassis_brand_id.toString())) {
            buildMapKeyObjValue(params, "chassis_brand_id", chassis_brand_id.toString());
        }
        if (!TextUtils.isEmpty(fuel_type.toString())) {
            buildMapKeyObjValue(params, "fuel_type", fuel_type.toString());
        }
        if (!TextUtils.isEmpty(transmission_case.toString())) {
            buildMapKeyObjValue(params, "transmission_case", transmission_case.toString());
        }
        if (!TextUtils.isEmpty(air_conditioning_type.toString())) {
            buildMapKeyObjValue(params, "air_conditioning_type", air_conditioning_type.toString());
        }
        if (!TextUtils.isEmpty(heating_mode.toString())) {
            buildMapKeyObjValue(params, "heating_mode", heating_mode.toString());
        }
        if (!TextUtils.isEmpty(people_num.toString())) {
            buildMapKeyObjValue(params, "people_num", people_num.toString());
        }
        if (!TextUtils.isEmpty(sofa.toString())) {
            buildMapKeyObjValue(params, "sofa", sofa.toString());
        }
        if (!TextUtils.isEmpty(expansion_cabins.toString())) {
            buildMapKeyObjValue(params, "expansion_cabins", expansion_cabins.toString());
        }
        if (!TextUtils.isEmpty(brake.toString())) {
            buildMapKeyObjValue(params, "brake", brake.toString());
        }
        if (!TextUtils.isEmpty(transmission_case_type.toString())) {
            buildMapKeyObjValue(params, "transmission_case_type", transmission_case_type.toString());
        }
        if (!TextUtils.isEmpty(structure.toString())) {
            buildMapKeyObjValue(params, "structure", structure.toString());
        }
        return params;
    }

    /**
     * 检查poiId是否在规定的范围内
     */
    public static boolean checkPoiIdAvailable(String poiId) {
        // Null or empty ids are rejected; otherwise an id passes only when it starts with one of
        // the five listed two-character prefixes.
        if (TextUtils.isEmpty(poiId)) {
            return false;
        }
        return poiId.startsWith("10") || poiId.startsWith("11") || poiId.startsWith("14") ||
                poiId.startsWith("18") || poiId.startsWith("19");
    }

    /**
     * 获取网络搜索类型分类数据
     */
    public static String getPocCtgr() {
        // Returns a fixed, pipe-separated list of category names.
        return "地名地址信息|道路附属设施|科教文化服务|科教文化场所|风景名胜|旅游景点|住宿服务";
    }

    /**
     * 去除html标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Null and empty input return null, not "". Script and style blocks go first so their
        // inner code is dropped with them, then the remaining tags, then whitespace; e.g. "<p>Hi
        // <b>you</b></p>" ends as "Hiyou".
        if (htmlStr == null || htmlStr.length() == 0) {
            return null;
        }
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        // This pass strips all whitespace, inner spaces included, so the trim that follows finds
        // nothing at the ends.
        Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll(""); // 过滤空格回车标签
        return htmlStr.trim(); // 返回文本字符串
    }

    // Defaults to clickable topics and no recolored ending.
    public static void jumpTopicPage(TextView textView, final String content, int linkColor, int colorTransparent) {
        jumpTopicPage(textView, content, linkColor, colorTransparent, true);
    }

    public static void jumpTopicPage(TextView textView, final String content, int linkColor, int colorTransparent, boolean clickable,boolean lastlig) {
        String contentFormat = content;
        // HTML line breaks become newlines before any span positions are computed, so the indexes
        // match the text that is shown.
        if (contentFormat.contains("<br />")) {
            contentFormat = content.replace("<br />", "\n");
        }
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(contentFormat);
        // Linkify runs on a separate copy of the same text; because both hold identical
        // characters, the span positions found here are reused on the builder, which receives
        // ClickSpans instead of URLSpans.
        SpannableString sp = new SpannableString(contentFormat);
        // With no scheme given, each #...# run becomes a URLSpan whose URL is the matched text,
        // hash marks included.
        Linkify.addLinks(sp, Pattern.compile("#[^#]+#"), null);
        URLSpan[] urlSpans = sp.getSpans(0, sp.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int start = sp.getSpanStart(urlSpan);
            int end = sp.getSpanEnd(urlSpan);
            // Captured per span, so each click opens the topic its own span was built for.
            final String keywords = urlSpan.getURL();
            MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Starts the detail screen from whatever activity CustomerActivityManager
                    // reports as current, not from the TextView's context; the topic text is
                    // passed with every '#' removed.
                    Activity curActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(curActivity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", keywords.replace("#", ""));
                    curActivity.startActivity(intent);
                }
            };
            // With clickable false the span gets a null listener but still carries linkColor, so
            // topics look the same.
            ClickSpan clickSpan = new ClickSpan(clickable ? myDebouncingOnClickListener : null, linkColor);
            // 给话题设置点击样式
            clickableHtmlBuilder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (lastlig){
            // Recolors the last two characters of the text after the <br /> replacement; text
            // shorter than two characters makes setSpan throw IndexOutOfBoundsException.
            int len = contentFormat.length();
            clickableHtmlBuilder.setSpan(new ForegroundColorSpan(SDKUtils.getColor(textView.getContext(), R.color.colorLightOrange)), len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // setMovementMethod itself switches clickability on, so the setClickable and
        // setLongClickable false calls must stay after it or they would be undone.
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        textView.setText(clickableHtmlBuilder);
        // The color passed in replaces the selection tint shown while a span is pressed.
        textView.setHighlightColor(colorTransparent);
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    public static void jumpTopicPage(TextView textView, final String content, int linkColor, int colorTransparent, boolean clickable) {
        // lastlig false: no trailing characters are recolored.
        jumpTopicPage(textView,content,linkColor,colorTransparent,clickable,false);
    }

    /**
     * 判断是否为可播放的视频链接
     */
    public static boolean isVideoUrl(String url) {
        // Rejects empty input, the literal "false" and any address containing "html"; e.g. "a.mp4"
        // passes while "a.html" does not.
        return !TextUtils.isEmpty(url) && !"false".equals(url) && !url.contains("html");
    }

    public static String formatCountToStr(long count, boolean keepZero) {
        // With keepZero false a zero count renders as "" so the label stays blank; every other
        // value formats as usual.
        if (keepZero) {
            return formatCountToStr(count);
        }
        if (count == 0) {
            return "";
        }
        return formatCountToStr(count);
    }

    public static String formatCountToStr(long count) {
        // Below 10000 the plain number is shown; up to 9999999 the count is shown in units of
        // 10000 with one decimal, truncated rather than rounded; larger counts cap at "999.9w+".
        // E.g. 12345: long division by 1000 gives 12, floor keeps 12.0, /10.0 gives 1.2, so
        // "1.2w"; 9999999 gives "999.9w".
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 10000000) {
            return Math.floor(count / 1000) / 10.0 + "w";
        } else {
            return "999.9w+";
        }
    }

    public static String getFileNameFromUrl(String url) {
        // Delegates to EncryptUtils.sha256Encrypt; no name is parsed out of the URL itself.
        return EncryptUtils.sha256Encrypt(url);
    }

    public static String getVehiclePrice(String price) {
        // Only null, "" and the exact string "0.00" get the placeholder; "0" or "0.0" still get
        // the 万 suffix.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals(price, "0.00")) {
            return price + "万";
        } else {
            return "暂无";
        }
    }

    public static String getVehicleModeType(Context mContext, int level) {
        // level is a zero-based index into vehicle_mode_type_array; a value outside the array
        // throws ArrayIndexOutOfBoundsException.
        String[] vehicleMode = mContext.getResources().getStringArray(R.array.vehicle_mode_type_array);
        return vehicleMode[level];
    }

    // Returns the one-based position of the first exact match, or -1 when none matches, so its
    // base differs from getVehicleModeType's zero-based index.
    public static int getLevelCondition(Context mContext, String mVehicleLevel) {
        int position = -1;
        String[] vehicleMode = mContext.getResources().getStringArray(R.array.vehicle_mode_type_array);
        for (int i = 0; i < vehicleMode.length; i++) {
            if (vehicleMode[i].equals(mVehicleLevel)) {
                position = i + 1;
                break;
            }
        }
        return position;
    }

    /**
     * 把json文件读出为String
     *
     * @param fileName 文件名
     */
    public static String getJson(String fileName, Context context) {
        // Lines are appended without separators, which keeps JSON valid but merges lines of other
        // text. On IOException the trace is printed and whatever was read so far, possibly "", is
        // returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 将ArrayList<String>集合用逗号拼接成一个字符串
     */
    public static String arrayToString(ArrayList<String> strList) {

        // Null and empty lists give ""; items are comma-joined in list order and a null item is
        // written as "null", e.g. [a, b] gives "a,b".
        StringBuilder builder = new StringBuilder("");
        if (ListUtils.isEmpty(strList)) {// 列表为空时返回空字符串
            return builder.toString();
        } else {
            for (int i = 0; i < strList.size(); i++) {
                String item = strList.get(i);
                if (i == 0) {
                    builder.append(item);
                } else {
                    builder.append(",").append(item);
                }
            }
            return builder.toString();
        }
    }

    /**
     * json转数组
     */
    public static String[] jsonToArray(String json) {
        // The JSON must be an array of strings; a new Gson instance is built on every call.
        Gson gson = new Gson();
        return gson.fromJson(json, String[].class);
    }

    /**
     * 构建上传图片的路径
     * @return upload/yyyyMM/dd/随机UUID.jpg
     */

    public static String makeUploadImageUrl() {
        UUID uuid = UUID.randomUUID();
        String curDateStr = DateUtil.getCurDateStr("yyyy-MM-dd");
        // Splitting on '-' relies on the pattern passed to DateUtil; the year and month pieces are
        // joined into one folder name with no separator, and the day forms the next folder.
        String[] split1 = curDateStr.split("-");
        return "upload/" + split1[0] + split1[1] + "/" + split1[2] + "/" + uuid.toString() + ".jpg";
    }

    /**
     * 根据判断POI是国内还是海外，拼接不同的url
     *
     * @param imagePath 截断后的地址
     * @param isChina   是国内还是海外返回的url不同，true为国内，false为海外
     * @return 完整的url地址
     */
    public static String getUpLoadedUrl(String imagePath, boolean isChina) {
        // The base ends in '/' and the path is appended as is, so imagePath should not begin with
        // '/'; a path from makeUploadImageUrl, which starts with "upload/", fits.
        String url = isChina ? "https://img01.rvhost.example/" : "https://cdn-eu.rvhost.example/";
        StringBuilder builder = new StringBuilder(url);
        return builder.append(imagePath).toString();
    }

    public static StringBuilder getUsedCarEditUrl(String id, int status) {
        StringBuilder builder = null;
        // Statuses 1, 2 and 3 open the confirm-message, upload-documents and confirm-information
        // pages; any other status, including 0 or negatives, opens page-message. The id and a
        // versions=1 parameter follow, and the result is returned as a StringBuilder, not a
        // String.
        switch (status) {
            case 1:
                builder = new StringBuilder("https://m.rvhost.example/secondhand/#/confirm-message?second_hand_id=");
                break;
            case 2:
                builder = new StringBuilder("https://m.rvhost.example/secondhand/#/upload-documents?second_hand_id=");
                break;
            case 3:
                builder = new StringBuilder("https://m.rvhost.example/secondhand/#/confirm-information?second_hand_id=");
                break;
            default:
                builder = new StringBuilder("https://m.rvhost.example/secondhand/#/page-message?second_hand_id=");
                break;
        }
        return builder.append(id).append("&versions=1");
    }

    /**
     * 根据当前h5地址，获得前一个h5地址
     *
     * @param second_hand_id 当前二手车id
     * @param urlContent     当前H5地址
     * @return 前一个h5地址，无法判断时返回null
     */
    public static StringBuilder getUsedCarEditGoBackUrl(String second_hand_id, String urlContent) {
        // Steps back one page along the order page-message, confirm-message, upload-documents,
        // confirm-information; page-message itself or an unknown page yields null. Unlike
        // getUsedCarEditUrl, no versions parameter is appended.
        if (urlContent.contains("confirm-information")) {
            return new StringBuilder("https://m.rvhost.example/secondhand/#/upload-documents?second_hand_id=").append(second_hand_id);
        } else if (urlContent.contains("upload-documents")) {
            return new StringBuilder("https://m.rvhost.example/secondhand/#/confirm-message?second_hand_id=").append(second_hand_id);
        } else if (urlContent.contains("confirm-message")) {
            return new StringBuilder("https://m.rvhost.example/secondhand/#/page-message?second_hand_id=").append(second_hand_id);
        } else {
            return null;
        }
    }

    /**
     * 设置的文本高亮（用户、话题等）<br>
     * 并设置其的最后一个是否要高亮
     *
     * @param mContext       上下文
     * @param textView       显示文本的TextView
     * @param contentText    需要显示的文本
     * @param haveLastLight  最后一个是否要高亮
     * @param onItemClickLis Clickable的监听
     */
    public static void setTextHighLight(Context mContext, TextView textView, String contentText, boolean haveLastLight, OnItemClickListener onItemClickLis) {
        if (TextUtils.isEmpty(contentText)) {
            return;
        }
        //去掉<p>和</p>标签
        contentText = contentText.replace("<p>", "").replace("</p>", "");
        SpannableString ss = new SpannableString(contentText);
        //如果有@符号，需高亮显示且设置点击事件
        if (contentText.contains("@")) {
            // A mention starts at '@' and runs until a space, colon, '#', '@' or '/', e.g. "hi
            // @abc: ok" highlights "@abc". Each match gets a Clickable tied to onItemClickLis plus
            // the theme color.
            Matcher atMatch = Pattern.compile("@[^ :#@/]+").matcher(ss);
            while (atMatch.find()) {
                int start = atMatch.start();
                int end = atMatch.end();
                ss.setSpan(new Clickable(mContext, onItemClickLis), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(SDKUtils.getColor(mContext, R.color.theme_dark_blue_color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        //如果有#符号，需高亮显示且设置点击事件
        if (contentText.contains("#")) {
            // A topic is '#', then one or more characters other than '#', '|' or '.', then '#', so
            // "#a.b#" is not highlighted. The contains check only skips the regex when no '#' is
            // present.
            Matcher topicMatch = Pattern.compile("#([^\\#|.]+)#").matcher(ss);
            while (topicMatch.find()) {
                int start = topicMatch.start();
                int end = topicMatch.end();
                ss.setSpan(new Clickable(mContext, onItemClickLis), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(SDKUtils.getColor(mContext, R.color.theme_dark_blue_color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        //最后一个是否要高亮显示
        if (haveLastLight) {
            // Recolors the last two characters after the <p> tags are removed; a one-character
            // text makes setSpan throw IndexOutOfBoundsException.
            int len = contentText.length();
            ss.setSpan(new ForegroundColorSpan(SDKUtils.getColor(mContext, R.color.theme_dark_blue_color)), len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        // LinkMovementMethod dispatches taps in the text to the ClickableSpan instances it holds.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 添加话题和@人功能：高亮#话题#和@用户，并记录其范围
     *
     * @param mContext  上下文
     * @param editText  显示文本的EditText
     * @param text      需要显示的文本
     * @param rmanager  保存@用户和话题范围的RangeManager
     */
    public static void addAitUserDataAndText(Context mContext, final EditText editText, String text, RangeManager rmanager) {
        // text must be non-null; unlike setTextHighLight there is no empty check and <p> tags are
        // kept.
        SpannableString ss = new SpannableString(text);
        // Cleared first so the manager holds only ranges for this text; ranges from earlier
        // content would point at the wrong positions.
        rmanager.clear();
        //如果有@符号，需高亮显示并记录范围
        if (text.contains("@")) {
            Matcher atMatch = Pattern.compile("@[^ :#@/]+").matcher(ss);
            while (atMatch.find()) {
                int start = atMatch.start();
                int end = atMatch.end();
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_dark_blue_color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                MentionUser entity = new MentionUser();
                // The stored name keeps its leading '@'; the range covers exactly the highlighted
                // match, and its convert data and char sequence come from the mention entity.
                entity.setName(atMatch.group());
                FormatRange.FormatData convert = entity.formatData();
                FormatRange range = new FormatRange(start, end);
                range.setConvert(convert);
                range.setRangeCharSequence(entity.charSequence());
                rmanager.add(range);
            }
        }
        //如果有#符号，需高亮显示并记录范围
        if (text.contains("#")) {
            Matcher topicMatch = Pattern.compile("#([^\\#|.]+)#").matcher(ss);
            while (topicMatch.find()) {
                int start = topicMatch.start();
                int end = topicMatch.end();
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_dark_blue_color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                String topic = topicMatch.group();
                // The topic entity gets the name with every '#' removed, while the range still
                // spans both hash marks.
                MentionTopicData entity = new MentionTopicData(topic.replaceAll("#", ""));
                FormatRange.FormatData convert = entity.formatData();
                FormatRange range = new FormatRange(start, end);
                range.setConvert(convert);
                range.setRangeCharSequence(entity.charSequence());
                rmanager.add(range);
            }
        }
        editText.setText(ss);
        //设置的文字从第一个位置开始显示
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(0);
            }
        });
    }

    /**
     * 根据文字大小和控件宽度，获取每行能显示的最大文字数量
     *
     * @param str     文字内容
     * @param size    文字大小
     * @param maxSize 控件的最大宽度
     * @return 每行能显示的最大文字数量
     */
    public static int getLineMaxNumber(String str, float size, float maxSize) {
        // Null or empty text returns 0 before str.length() is used as a divisor.
        if (str == null || "".equals(str)) return 0;
        Paint paint = new Paint();
        paint.setTextSize(size);
        //获取每个字的宽度
        float unit = paint.measureText(str) / str.length();
        return (int) (maxSize / unit);
    }

    /**
     * 设置手机号的显示位数，电话前3位和后四位不变，中间4位替换为****
     */
    public static String settingPhoneNumber(String phone) {
        // Replaces each run of eleven consecutive digits and keeps the text around it; e.g. "tel
        // 12345678901" becomes "tel 123****8901", while a 10-digit number is left as is. It goes
        // by digit pattern, whereas encryptionPhoneNum goes by length.
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        return phone.replaceAll(regex, "$1****$2");
    }

    /**
     * 获取带单位的价格
     *
     * @param unitType 价格单位类型，从1开始
     * @param str      "-"或者具体价格
     */
    public static String getPriceForUnit(Context mContext, int unitType, String str) {
        // unitType is one-based, so 1 selects the first entry of price_unit_type; 0 or a value
        // past the array length throws ArrayIndexOutOfBoundsException. The unit is put in front of
        // str.
        String[] unit = mContext.getResources().getStringArray(R.array.price_unit_type);//价格单位
        return unit[unitType - 1] + str;
    }

    /**
     * 获取在售状态信息
     */
    public static int getVehicleSaleStatusStr(int sale_status) {
        // Returns a string resource id, not text; statuses 2 to 5 have their own labels, and any
        // other value, 1 included, maps to empty_str.
        switch (sale_status) {
            case 2://待售
                return R.string.vehicle_sale_wait;
            case 3://售罄
                return R.string.vehicle_sale_have_no;
            case 4://停售
                return R.string.vehicle_sale_stop;
            case 5://无货
                return R.string.vehicle_have_no;
            default:
                return R.string.empty_str;
        }
    }

}
