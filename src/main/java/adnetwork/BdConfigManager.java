/*
 * Process-wide holder of two string maps: built-in defaults, and values read from a key=value file
 * in the app's external files directory. initConfig must run before isConfigMatched is useful. It
 * fills the defaults and, if the file exists, loads it once into dbConfig; if the file is missing
 * it writes one instead and leaves dbConfig null. isConfigMatched then reports whether the file's
 * value for a key equals the default.
 */
package adnetwork;

import android.content.Context;

import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class BdConfigManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static BdConfigManager instance = null;
    public HashMap defaultConfig = new HashMap();
    public HashMap dbConfig = null;

    public static BdConfigManager getInstance() {
        if (instance == null) {
            synchronized (BdConfigManager.class) {
                if (instance == null) {
                    instance = new BdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Parses each line by splitting on '=' and keeping the first two pieces: 'a=b' stores a to b,
     * 'a=b=c' also stores a to b, and a line without '=' is skipped. A later duplicate key
     * overwrites an earlier one. A missing file or a read error yields whatever was collected so
     * far, possibly an empty map.
     */
    public static HashMap readConfigFile(String fileName) {
        File textFile = new File(fileName);
        HashMap<String, String> mHashMap = new HashMap<>();
        if (textFile.exists() && textFile.isFile()) { // 如果文件存在，则读取内容
            FileReader txt = null;
            BufferedReader br = null;
            try {
                txt = new FileReader(textFile);
                br = new BufferedReader(txt);
                String line = "";
                while (null != (line = br.readLine())) {
                    String[] sArr = line.trim().split("=");
                    if (sArr.length > 1) mHashMap.put(sArr[0], sArr[1]);
                }
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
            } finally {
                try {
                    if (txt != null) {
                        txt.close();
                    }
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    AdLog.e(e.getMessage(), e);
                }
            }
        }
        return mHashMap;
    }

    public final boolean isConfigMatched(String key) {
        boolean result = false;
        try {
            // A key absent from the file, or no file loaded yet, gives false rather than falling
            // back to the default.
            if (dbConfig != null && dbConfig.get(key) != null) {
                result = Objects.equals(dbConfig.get(key), defaultConfig.get(key));
            }
            AdLog.i("BdUtils", "getDbConfig, key = " + key + ", state = " + result);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 用于初始化本地文件
     */
    public final void initConfig(Context mContext) {
        AdLog.i("BdUtils", "init");
        defaultConfig.put("max_mediation_debug", "1111");
        defaultConfig.put("max_user_geography", "1111");
        String configFilePath = mContext.getExternalFilesDir("") + File.separator + Constant.PATH_BD_CONFIG;
        File file = new File(configFilePath);
        if (!file.exists()) {
            try {
                HashMap configMap = defaultConfig;
                StringBuilder config = new StringBuilder();
                // Each default key goes on its own line and the trailing newline is removed;
                // HashMap iteration order decides the line order.
                for (Object object : configMap.entrySet()) {
                    HashMap.Entry e = (HashMap.Entry) object;
                    config.append((String) e.getKey()).append("\n");
                }
                if (config.length() > 0) {
                    config.deleteCharAt(config.length() - 1);
                }
                FileSaveUtil.writeFile(config.toString(), mContext.getExternalFilesDir("") + File.separator + Constant.PATH_BD_CONFIG, Constant.fileBdConfig);
                AdLog.i("BdUtils", "createDbFile");
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
            }
        } else {
            // The file is read at most once; later calls keep the first map even if the file
            // changes.
            if (dbConfig == null) {
                try {
                    dbConfig = readConfigFile(new File(mContext.getExternalFilesDir("") + File.separator + Constant.PATH_BD_CONFIG, Constant.fileBdConfig).toString());
                    AdLog.i("BdUtils", "readDbConfig");
                } catch (Exception e) {
                    AdLog.e(e.getMessage(), e);
                }
            }
        }
    }
}
