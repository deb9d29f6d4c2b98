/*
 * A lazily created singleton that sends form posts and multipart uploads with HttpURLConnection
 * and returns each response body as a string. Both paths read the body only on HTTP 200, and
 * errors go to a log or stack trace instead of being thrown. Each body is then parsed into an
 * ApiStatusResult held in a shared field, and the Gson is created on first use. Callers get an
 * empty string when the request fails or the status is not 200.
 */
package cai88.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cai88.entities.ApiStatusResult;

public class HttpClient {
    protected static HttpClient instance;
    protected ConnectivityManager connectivityManager = null;



    protected Context context = null;
    private Gson gson=null;
    private ApiStatusResult response=new ApiStatusResult();

    private HttpClient(Context context) {
        this.context = context;
    }

    /**
     * The Context from the first call is kept for the life of the process; contexts passed later
     * are ignored.
     */
    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient(context);
        }
        return instance;
    }

    /**
     * Replaces a null map with an empty one so the encoders below can iterate without a null
     * check.
     */
    private Map<String, String> nullToEmpty(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        return params;
    }

    /**
     * Uses a 20000 ms connect timeout and u = true.
     */
    public String post(String url, Map<String, String> params) {
        return post(url, params, 20000);
    }

    /**
     * Uses a 20000 ms connect timeout and passes u through.
     */
    public String post(String url, Map<String, String> params,boolean u) {
        return post(url, params, 20000, u);
    }

    public String post(String url, Map<String, String> params, int timeout) {
        return post(url, params, 20000, true);
    }
    /**
     * u only decides whether the parsed status is read; the returned string is the same either
     * way.
     */
    public String post(String url, Map<String, String> params, int timeout,boolean u) {
        HttpURLConnection con = null;
        StringBuilder receive = new StringBuilder("");
        try {
            StringBuilder sb = new StringBuilder("");
            params = nullToEmpty(params);
            // Builds key=value pairs joined by &, URL-encoding only the values and following the
            // map's iteration order. For example, {a=1, b=x y} gives "a=1&b=x+y". A null value
            // throws inside encode, and the catch turns this into an empty result.
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
                }
                // Removes the trailing & left by the loop; this is reached only when at least one
                // pair was added.
                sb.deleteCharAt(sb.length() - 1);
            }

            byte[] data = sb.toString().getBytes();
            URL urlX = new URL(url);
            con = (HttpURLConnection) urlX.openConnection();
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            // Only the connect timeout is set here; reads have no timeout.
            con.setConnectTimeout(timeout);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream out = con.getOutputStream();
            out.write(data);

            out.flush();
            out.close();
            // A non-200 response leaves receive empty, and its error body is not read.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) { //获得上传信息的结果
                InputStreamReader in = new InputStreamReader(con.getInputStream());
                BufferedReader reader = new BufferedReader(in);
                String line;
                while ((line = reader.readLine()) != null) {
                    receive.append(line);

                }
                in.close();
            }
        } catch (Exception e) {
            Log.e("iws", "post e:" + e);
        } finally {
            if(con != null){
                con.disconnect();
            }
        }
        // Parsing is kept apart from the request, so an empty or malformed body is only logged and
        // the raw string is still returned.
        try {

            if (gson == null) {
                gson = new GsonBuilder().disableHtmlEscaping().create();
            }
            // The shared response field is overwritten on every call, and an empty body sets it to
            // null.
            response = gson.fromJson(receive.toString(), new TypeToken<ApiStatusResult>() {
            }.getType());

            if (response != null) {

                if(u){

                    int vv=response.status;

                }
            }
        } catch (Exception e) {
            Log.e("iws", "BaseStatusModel e:" + e);
        }
        // Returns the body with its line breaks removed, because readLine drops them and the lines
        // are appended without separators.
        return receive.toString();
    }

    /**
     * A missing file or any other exception here gives an empty string; uploadStream takes over
     * the opened stream.
     */
    public String uploadFile(String url, Map<String, String> params, File file) {
        String response = "";

        try {
            InputStream is = new FileInputStream(file);
            response = uploadStream(url, params, file.getName(), is);
        } catch (Exception e) {
        }
        return response;

    }

    /**
     * Writes a multipart/form-data body by hand: one text part for each param, then a part named
     * "file" holding the stream's bytes if fileName is not null, then the closing boundary.
     */
    public String uploadStream(String url, Map<String, String> params, String fileName, InputStream is) {
        StringBuilder receive = new StringBuilder("");
            HttpURLConnection conn = null;
            int res = -1;
            try {
                // A random UUID makes it unlikely that the boundary appears inside the content.
                String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
                String PREFIX = "--", LINE_END = "\r\n";
                String CHARSET = "UTF-8";
                URL url2 = new URL(url);
                conn = (HttpURLConnection) url2.openConnection();
                // Only a 5-second read timeout is set; there is no connect timeout.
                conn.setReadTimeout(5 * 1000); // 读取超时
                conn.setDoInput(true);// 允许输入
                conn.setDoOutput(true);// 允许输出
                conn.setUseCaches(false); // 不允许使用缓存
                conn.setRequestMethod("POST");// 请求方式
                conn.setRequestProperty("connection", "keep-alive");
                conn.setRequestProperty("Charsert", "UTF-8");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                StringBuilder sb = new StringBuilder();
                params = nullToEmpty(params);
                if (params != null && !params.isEmpty()) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        sb.append(PREFIX);
                        sb.append(BOUNDARY);
                        sb.append(LINE_END);

                        // Example: {k=v} becomes "--B", a Content-Disposition line naming k, the
                        // text/plain and 8bit headers, a blank line, then v followed by CRLF.
                        sb.append("Content-Disposition: form-data; " + "name=\"" + entry.getKey() + "\"" + LINE_END);
                        sb.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END);
                        sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
                        sb.append(LINE_END);
                        sb.append(entry.getValue());
                        sb.append(LINE_END);
                    }
                }
                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                outStream.write(sb.toString().getBytes());

                // 发送文件数据
                if (fileName != null) {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(PREFIX);
                    sb1.append(BOUNDARY);
                    sb1.append(LINE_END);
                    // name是post中传参的键 filename是文件的名称

                    sb1.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"" + LINE_END);
                    sb1.append("Content-Type: multipart/form-data; charset=" + CHARSET + LINE_END);
                    sb1.append(LINE_END);
                    outStream.write(sb1.toString().getBytes());
                    byte[] buffer = new byte[1024];

                    int len = 0;
                    // Copies the stream in 1024-byte chunks, then ends the part with CRLF before
                    // the closing boundary.
                    while ((len = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    is.close();
                    outStream.write(LINE_END.getBytes());

                }

                // 请求结束标志
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                // The closing delimiter has -- on both sides of the boundary: --B--\r\n.
                outStream.write(end_data);
                outStream.flush();
                // 得到响应码
                res = conn.getResponseCode();

                // As in post, only a 200 response body is read, and disconnect in finally ends the
                // connection either way.
                if (res == HttpURLConnection.HTTP_OK) {
                    InputStream is2 = conn.getInputStream();
                    InputStreamReader in = new InputStreamReader(is2);
                    BufferedReader reader = new BufferedReader(in);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        receive.append(line);
                    }
                    is2.close();
                    outStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (conn != null){
                    conn.disconnect();

                }
            }


        // Same parse step as in post, but the status is read without any u switch.
        try {

            if (gson == null) {
                gson = new GsonBuilder().disableHtmlEscaping().create();
            }
            response = gson.fromJson(receive.toString(), new TypeToken<ApiStatusResult>() {
            }.getType());
            if (response != null) {

                    int vv=response.status;

            }
        } catch (Exception e) {
            Log.e("iws", "BaseStatusModel e:" + e);
        }



        // Returns the body with its line breaks removed, as in post.
        return receive.toString();
    }

}
