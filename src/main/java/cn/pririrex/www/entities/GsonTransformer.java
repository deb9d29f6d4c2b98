/*
 * Lets AQuery callbacks receive typed objects, by parsing the raw response bytes as JSON into the
 * requested class with Gson.
 */
package cn.pririrex.www.entities;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.google.gson.Gson;

public class GsonTransformer implements Transformer {
    @Override
    public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status) {
        // A new Gson instance is created for every response.
        Gson gson = new Gson();
        // The bytes are decoded with the platform default charset, and the encoding argument is
        // not used. A null data array throws before parsing.
        return gson.fromJson(new String(data),type);
    }
}
