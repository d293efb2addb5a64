/*
 * Wraps a shared Gson instance with JSON helpers, chiefly a tolerant parse into one class.
 * fromJson2 calls parseWithRecovery in a loop: each pass parses the whole text leniently, and when
 * Gson fails on an empty string or empty array where it cannot take one, the pass rewrites that
 * token at the reported first-line column to null, records the column in fixedColumn and returns
 * null so fromJson2 retries with the new text. fixedColumn is shared across passes, so each
 * rewrite must lie further right than the last. The list helpers use the shared instance without
 * recovery.
 */
package com.mt.jxf.utils;

import android.text.TextUtils;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    /**
     * Built lazily; fromJson2 replaces it with a fresh instance after a StackOverflowError, so
     * later getGson callers see the new one.
     */
    public static Gson gson = null;

    /**
     * Creates a default-configured instance on the first call and returns that same instance
     * afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 正则表达式用于匹配Gson解析错误消息，定位JSON中的错误位置
     *
     * 示例匹配:
     * - "at line 1 column 13" → group(1)="1", group(2)="13"
     * - "at line 5 column 42" → group(1)="5", group(2)="42"
     */
    public static final java.util.regex.Pattern syntaxErrorPattern = java.util.regex.Pattern.compile("at line (\\d+) column (\\d+) path (.+)");
    /**
     * Matches Gson's type-mismatch message: groups 1 and 2 are the expected and found token names,
     * 3 and 4 the line and column, 5 the JSON path.
     */
    public static final java.util.regex.Pattern typeMismatchPattern = java.util.regex.Pattern.compile("Expected (\\w+) but was (\\w+) at line (\\d+) column (\\d+) path (.+)");

    // JSON token常量，用于error message中的token识别
    public static final String beginObjectToken = "BEGIN_OBJECT";
    public static final String beginArrayToken = "BEGIN_ARRAY";
    public static final String stringToken = "STRING";

    // 常用JSON片段常量
    public static final String emptyArrayLiteral = "[]";
    /**
     * Text written in place of each repaired token, so the field deserializes to null instead of
     * failing.
     */
    public static final String nullLiteral = "null";
    public static final String emptyStringLiteral = "\"\"";


    /**
     * 单次Gson解析 + 错误修复。成功返回对象；可修复时写入fixedJson并返回null；其他错误记录日志后返回已解析的结果（可能为null）。
     */
    public static <T> T  parseWithRecovery(Gson gson,String json,Class<T> cls,
                                            int[] fixedColumn, String[] fixedJson) {
        T result = null;
        // Lenient mode accepts non-standard syntax; the reader is kept in a local so its position
        // can be read in the catch block.
        JsonReader jsonReader = gson.newJsonReader(new StringReader(json));
        jsonReader.setLenient(true);
        try {
            // Primitives.wrap maps a primitive class such as int.class to its wrapper, so the cast
            // works on the boxed value Gson returns.
            result = Primitives.wrap(cls).cast(gson.fromJson(jsonReader, cls));
            // If an object was built but tokens remain after it, this throws JsonIOException,
            // which the generic catch below logs before returning the built object.
            checkFullyConsumed(result, jsonReader);//完成JSON解析错误检查
        }catch (JsonSyntaxException e) {
            // 1.number format异常,如 "targetPriority":"" ,字符串""不是数字类型，而是String类型。
            if (e.getCause() instanceof NumberFormatException) {
                // JsonReader.toString() appends the reader's current line, column and path, which
                // after a failed number read lies just past the value's closing quote.
                java.util.regex.Matcher matcher = syntaxErrorPattern.matcher(jsonReader.toString());
                if (matcher.find()) {
                    int line = Integer.parseInt(matcher.group(1));
                    int column = Integer.parseInt(matcher.group(2));
                    // Only first-line errors are repaired because the column is used directly as a
                    // string index; a column not past the last repair is logged and returns null
                    // with no rewrite, which ends the caller's loop.
                    if (line == 1 && fixedColumn[0] < column) {
                        // Example: for {"a":""} with a numeric field the reader is at column 8, so
                        // indexes 5 to 7 select the two quotes and the text becomes {"a":null}.
                        int beginIndex = column - 3;//向前2个字符
                        int endIndex = column - 1;
                        String eStr = json.substring(beginIndex, endIndex);
                        if (emptyStringLiteral.equals(eStr)) {
                            // Replacing two characters with four shifts later text right, so an
                            // error further along still has a larger column than the one recorded.
                            fixedColumn[0] = column;

                            String fixedBefore = json.substring(0, beginIndex);
                            String fixedAfter = json.substring(endIndex);
                            fixedJson[0] = fixedBefore + nullLiteral + fixedAfter;
                            // Returning null with fixedJson set tells fromJson2 to parse the
                            // rewritten text again.
                            return null;
                        }
                    } else {
                        GLogger.d("GSONUtil", e.toString());
                        return null;
                    }
                }
            }
            //2.Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 930
            //or :Expected BEGIN_OBJECT but was STRING at line 1 column 971
            //field是类，json是[]，允许匹配容错。
            if (e.getCause() instanceof IllegalStateException) {
                java.util.regex.Matcher matcher = typeMismatchPattern.matcher(e.getCause().getMessage());
                if (matcher.find()) {
                    String expType = matcher.group(1);
                    String recvType = matcher.group(2);
                    int line = Integer.parseInt(matcher.group(3));
                    int column = Integer.parseInt(matcher.group(4));

                    if (line == 1 && fixedColumn[0] < column) {
                        if (beginObjectToken.equals(expType)) {
                            if (beginArrayToken.equals(recvType)) {
                                // Example: in {"a":[]} the reader has consumed the [ at index 5,
                                // so column is 7 and substring(5, 7) is [], which becomes null.
                                int beginIndex = column - 2;//向前1个字符
                                String eStr = json.substring(beginIndex, column);
                                if (emptyArrayLiteral.equals(eStr)) {
                                    fixedColumn[0] = column;
                                    String fixedBefore = json.substring(0, beginIndex);
                                    String fixedAfter = json.substring(column);
                                    fixedJson[0] =  fixedBefore + nullLiteral + fixedAfter;
                                    return null;
                                }
                            }
                            // A string where an object is expected is repaired only if it is
                            // empty; its opening quote has been consumed, so column - 2 indexes
                            // that quote.
                            if (stringToken.equals(recvType)) {
                                int beginIndex = column - 2;//向前1个字符
                                String eStr = json.substring(beginIndex, column);
                                if (emptyStringLiteral.equals(eStr)) {
                                    fixedColumn[0] = column;
                                    String fixedBefore = json.substring(0, beginIndex);
                                    String fixedAfter = json.substring(column);
                                    fixedJson[0] =  fixedBefore + nullLiteral + fixedAfter;
                                    return null;
                                }
                            }

                        }

                        //field是[],实际配置格式有误。
                        if (beginArrayToken.equals(expType)) {
                            // For an expected array only an empty string is repaired; any other
                            // token pair is not rewritten and reaches the error log below.
                            if (stringToken.equals(recvType)) {
                                int beginIndex = column - 2;//向前1个字符
                                String eStr = json.substring(beginIndex, column);
                                if (emptyStringLiteral.equals(eStr)) {
                                    fixedColumn[0] = column;
                                    String fixedBefore = json.substring(0, beginIndex);
                                    String fixedAfter = json.substring(column);
                                    // The "" literal is replaced with null, as for the
                                    // other mismatches.
                                    fixedJson[0] =  fixedBefore + nullLiteral + fixedAfter;
                                    return null;
                                }
                            }
                        }
                    } else {
                        GLogger.d("GSONUtil", e.toString());
                        return null;
                    }
                }
            }

            // Failures not repaired above end here; result stays null unless the object was built
            // and only the trailing-content check failed, and with no rewrite the caller stops.
            GLogger.e("GSONUtil", e.toString());
            return result;
        }catch (Exception e) {
            e.printStackTrace();
            GLogger.e("GSONUtil", e.toString());
            return result;
        }
        return result;
    }

    /**
     * 转换成T，如果转换失败，输出出错信息
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        // Null or empty input skips parsing and yields null.
        T result = null;
        if (!TextUtils.isEmpty(json)) {
            // Starts below any real column so the first repair at any position is accepted.
            final int[] fixedColumn = {-1};
            final String[] fixedJson = new String[1];
            Gson gson = getGson();
            boolean isStackOverflowErrorHappen = false;
            try {
                // Each pass makes at most one repair, so at most 500 values can be rewritten; a
                // pass that returns an object or makes no repair ends the loop.
                for (int i = 0; i < 500; i++) {
                    try {
                        // Cleared before each pass so the previous pass's rewrite is not mistaken
                        // for a new one.
                        fixedJson[0] = null;
                        result = parseWithRecovery(gson, json, cls,fixedColumn,fixedJson);
                    }catch (StackOverflowError e) {
                        // A second StackOverflowError in a later pass abandons parsing and returns
                        // the last result.
                        if (isStackOverflowErrorHappen) {
                            break;
                        }
                        isStackOverflowErrorHappen = true;
                        // The fresh instance replaces the shared one for every later getGson
                        // caller, then the same pass is tried once more.
                        gson = new Gson();
                        GsonUtil.gson = gson;//栈溢出时重建Gson实例并重试一次
                        fixedJson[0] = null;
                        result = parseWithRecovery(gson, json, cls,fixedColumn,fixedJson);
                    }
                    // Continue only when the pass made a rewrite; a null result without one means
                    // parsing has failed for good.
                    if (result == null && fixedJson[0] != null) {
                        json = fixedJson[0];
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                // Runtime exceptions escaping a pass are logged and the last result, usually null,
                // is returned.
                GLogger.d("GSONUtil", e.toString());
            }
        }
        return result;
    }

    /**
     * Check whether the JSON input has been fully consumed.
     *
     * @throws JsonIOException if the document wasn't fully consumed
     */
    public static void checkFullyConsumed(Object json, JsonReader reader) {
        try {
            // A null result skips the check, so text after a top-level JSON null is not reported.
            if ((json != null) && (reader.peek() != JsonToken.END_DOCUMENT)) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return;
        } catch (MalformedJsonException e) {
            // Malformed trailing text becomes JsonSyntaxException and other read errors
            // JsonIOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
    //-----

    public static <T> List<T> fromJsonArray(String jsonStr, Class<T[]> clazz) {
        // Arrays.asList returns a fixed-size list backed by the parsed array, so add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(getGson().fromJson(jsonStr, clazz));
    }

    /**
     * Parses the text into a JsonArray and deserializes each element separately into clazz,
     * collecting them in a new ArrayList; getAsJsonArray throws IllegalStateException when the
     * top-level value is not an array.
     */
    public static <T> List<T> fromJsonList(String jsonStr, Class<T> clazz) {

        List<T> ts = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(jsonStr).getAsJsonArray()) {
            ts.add(getGson().fromJson(element, clazz));
        }
        return ts;
    }


}//end class
