/*
 * Holds the file.mode settings, which Spring binds through the instance setters. The values are
 * stored in static fields, so any code can read them through the static getters without injecting
 * the bean. Until binding runs, useFtp is false, port is 0 and the strings are null.
 */
package com.synefen.sync.apis.configs;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "file.mode")
public class FileModeConfig {

    private static Boolean useFtp = false;
    private static String host;
    private static String userName;
    private static String password;
    private static int port;
    private static String filePath;

    public static Boolean getUseFtp() { return useFtp; }

    /**
     * These non-static setters exist for property binding but write shared static state, so every
     * instance of this class sees the last values bound.
     */
    public void setUseFtp(Boolean ftp) { useFtp = ftp; }

    public static String getHost() { return host; }

    public void setHost(String hostStr) { host = hostStr; }

    public static String getUserName() { return userName; }

    public void setUserName(String userNameStr) { userName = userNameStr; }

    public static String getPassword() { return password; }

    public void setPassword(String passwordStr) { password = passwordStr; }

    public static int getPort() { return port; }

    public void setPort(int portInt) { port = portInt; }

    public static String getFilePath() { return filePath; }

    public void setFilePath(String filePathStr) { filePath = filePathStr; }
}
