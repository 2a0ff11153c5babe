/*
 * Builds, as one constant string, the HTML page that hosts the YouTube IFrame player inside a
 * WebView. The page loads the IFrame API script. When the API calls onYouTubeIframeAPIReady, the
 * page creates a player that fills the body, placed in the player_holder div. The player's ready
 * and state-change events go to window.Interface, the Java object that WebPlayer registers under
 * that name. WebView shows an added interface only to pages loaded after it is added, so this page
 * has to be loaded after that registration.
 */
package com.quavivan.free.tu.music.be.plus.module.player.js;

public final class HtmlPlayer {

    /**
     * get my player.
     *
     * @return player HTML page
     */
    public static String getPlayer() {
        // The player starts with autoplay off and with no controls, fullscreen button, related
        // videos or annotations (iv_load_policy 3), so playback is driven only by the scripts
        // JsBridge builds. The global player variable is what those scripts call, and it stays
        // undefined until the API is ready. event.data is the IFrame API's numeric state (for
        // example 1 playing, 2 paused, 0 ended), passed unchanged to showPlayerState.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<style type=\"text/css\">\n" +
                "        html, body {\n" +
                "            height: 100%;\n" +
                "            width: 100%;\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            border: 0px;\n" +
                "        }\n" +
                "</style>\n" +
                "<head>\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <script src=\"https://www.youtube.com/iframe_api\"></script>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div id=\"player_holder\"></div>\n" +
                "</body>\n" +
                "<script>\n" +
                "\n" +
                "      var player;\n" +
                "      function onYouTubeIframeAPIReady() {\n" +
                "        player = new YT.Player('player_holder', {\n" +
                "          height: '100%',\n" +
                "          width: '100%',\n" +
                "          events: {\n" +
                "            'onReady': onPlayerReady,\n" +
                "            'onStateChange': onPlayerStateChange\n" +
                "          },\n" +
                "\n" +
                "          playerVars: {\n" +
                "            autoplay: 0,\n" +
                "            modestbranding: 1,\n" +
                "            origin: 'https://www.youtube.com',\n" +
                "            controls: 0,\n" +
                "            enablejsapi: 1,\n" +
                "            fs: 0,\n" +
                "            rel: 0,\n" +
                "            showinfo: 0,\n" +
                "            iv_load_policy: 3\n" +
                "          }\n" +
                "        });\n" +
                "      }\n" +
                "\n" +
                "      function onPlayerReady(event) {\n" +
                "        window.Interface.onPlayerReady();\n" +
                "      }\n" +
                "\n" +
                "      function onPlayerStateChange(event) {\n" +
                "        window.Interface.showPlayerState(event.data);\n" +
                "      }\n" +
                "\n" +
                "</script>\n" +
                "</html>\n";
    }
}
