/*
 * Reads typed values from a JSONObject, or from a JSON string parsed first, and returns the
 * caller's default instead of throwing. Each FromString method parses the text and delegates to
 * the matching JSONObject method with the same default. Each primitive overload boxes its default
 * and unboxes the result of the boxed method. The default is returned when the object is null, the
 * key or text is empty, the key is missing, the value cannot be converted, or the text is not a
 * JSON object.
 */
package cn.pririrex.www.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonOptUtils {
    /**
     * Shared by every method and every caller; turning it off silences the stack traces everywhere
     * but never changes a returned value.
     */
    public static boolean printErrors = true;

    /**
     * Android's getLong accepts numbers and numeric strings and truncates fractions, so 3.9 or
     * "3.9" gives 3. Non-numeric text, a JSON null or a missing key gives defaultValue.
     */
    public static Long optLong(JSONObject jsonObject, String key, Long defaultValue) {
        Long result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = Long.valueOf(jsonObject.getLong(key));
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static Long optLongFromString(String json, String key, Long defaultValue) {
        Long result = defaultValue;
        // Only the parse can throw here, because optLong already absorbs lookup failures; both
        // paths end at defaultValue.
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optLong(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static long optLong(JSONObject jsonObject, String key, long defaultValue) {
        // The cast selects the Long overload; without it this call would resolve to this same
        // method and recurse without end. Because the default is boxed from a primitive, the
        // result is never null, so unboxing is safe.
        return optLong(jsonObject, key, (Long) defaultValue).longValue();
    }

    public static long optLongFromString(String json, String key, long defaultValue) {
        // Long.valueOf likewise selects the boxed overload instead of this method.
        return optLongFromString(json, key, Long.valueOf(defaultValue)).longValue();
    }

    /**
     * Follows the same rules as optLong; getInt truncates fractions, so 2.7 gives 2.
     */
    public static Integer optInteger(JSONObject jsonObject, String key, Integer defaultValue) {
        Integer result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = Integer.valueOf(jsonObject.getInt(key));
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static Integer optIntegerFromString(String json, String key, Integer defaultValue) {
        Integer result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optInteger(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static int optInteger(JSONObject jsonObject, String key, int defaultValue) {
        // Boxing the default selects the Integer overload rather than this method.
        return optInteger(jsonObject, key, Integer.valueOf(defaultValue)).intValue();
    }

    public static int optIntegerFromString(String json, String key, int defaultValue) {
        return optIntegerFromString(json, key, Integer.valueOf(defaultValue)).intValue();
    }

    /**
     * Numeric strings such as "1.5" are accepted too; non-numeric text or a JSON null gives
     * defaultValue.
     */
    public static Double optDouble(JSONObject jsonObject, String key, Double defaultValue) {
        Double result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = Double.valueOf(jsonObject.getDouble(key));
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static Double optDoubleFromString(String json, String key, Double defaultValue) {
        Double result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optDouble(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static double optDouble(JSONObject jsonObject, String key, double defaultValue) {
        return optDouble(jsonObject, key, Double.valueOf(defaultValue)).doubleValue();
    }

    public static double optDoubleFromString(String json, String key, double defaultValue) {
        return optDoubleFromString(json, key, Double.valueOf(defaultValue)).doubleValue();
    }

    /**
     * getString converts non-string values to their text, so a number 12 gives "12"; a missing key
     * gives defaultValue.
     */
    public static String optString(JSONObject jsonObject, String key, String defaultValue) {
        String result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = jsonObject.getString(key);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    public static String optStringFromString(String json, String key, String defaultValue) {
        String result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optString(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static String[] optStringArray(JSONObject jsonObject, String key, String[] defaultValue) {
        String[] result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonArray != null) {
                    // Elements go into a new array that replaces the default only after every
                    // element has been read. A throwing element therefore leaves the whole default
                    // in place, and an empty JSON array gives an empty array, not the default.
                    String[] values = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        values[i] = jsonArray.getString(i);
                    }
                    result = values;
                }
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    public static String[] optStringArrayFromString(String json, String key, String[] defaultValue) {
        String[] result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optStringArray(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns the nested object held by the parent, so changing it changes the parent too; a value
     * that is not an object gives defaultValue.
     */
    public static JSONObject optJsonObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        JSONObject result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = jsonObject.getJSONObject(key);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    public static JSONObject optJsonObjectFromString(String json, String key, JSONObject defaultValue) {
        JSONObject result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optJsonObject(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Follows the same rules as optJsonObject for arrays; a value that is not an array gives
     * defaultValue.
     */
    public static JSONArray optJsonArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        JSONArray result = defaultValue;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = jsonObject.getJSONArray(key);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    public static JSONArray optJsonArrayFromString(String json, String key, JSONArray defaultValue) {
        JSONArray result = defaultValue;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optJsonArray(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Unlike the other readers, this one returns a primitive, so defaultValue is unboxed whenever
     * it is used and must then be non-null. getBoolean also accepts the strings "true" and "false"
     * in any letter case.
     */
    public static boolean optBoolean(JSONObject jsonObject, String key, Boolean defaultValue) {
        boolean result;
        if (jsonObject != null && !StringUtils.isEmpty(key)) {
            try {
                result = jsonObject.getBoolean(key);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
                result = defaultValue;
            }
        } else {
            result = defaultValue;
        }

        return result;
    }

    /**
     * Empty or unparsable text falls back to defaultValue, the same way a bad key does in
     * optBoolean.
     */
    public static boolean optBooleanFromString(String json, String key, Boolean defaultValue) {
        boolean result;
        if (StringUtils.isEmpty(json)) {
            result = defaultValue;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = optBoolean(jsonObject, key, defaultValue);
            } catch (JSONException e) {
                if (printErrors)
                    e.printStackTrace();
                result = defaultValue;
            }
        }
        return result;
    }
}
