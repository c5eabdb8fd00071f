/*
 * Starts the local HTTP server from the stubs data file on a free port and points the client's
 * server system property at it. It then checks that ApiManager's init request emits a response
 * with code 200 and the reserved1 value the server returns. The singleton is reset before and
 * after, so the request picks up the new address and later tests do not inherit this instance.
 */
package com.auto.control.api;

import static org.junit.Assert.assertEquals;

import com.auto.control.api.bean.InitBean;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void requestInitEmitsInitBeanFromServer() throws Exception {
        String setting = System.getProperty(OkHttps.SERVER);
        // Port 0 lets the operating system pick a free port, which is read back from
        // server.getAddress().
        HttpServer server = AppServer.start(0, new File("stubs/server/data.properties"));
        try {
            System.setProperty(OkHttps.SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
            ApiManager.instance = null;
            ApiResponse<InitBean> response = (ApiResponse<InitBean>) ApiManager.getInstance().requestInit().blockingFirst();
            assertEquals(200, response.code);
            assertEquals("stand-in server", response.data.reserved1);
        } finally {
            ApiManager.instance = null;
            System.setProperty(OkHttps.SERVER, setting);
            server.stop(0);
        }
    }
}
