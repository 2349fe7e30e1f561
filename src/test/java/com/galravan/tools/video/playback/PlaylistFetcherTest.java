package com.galravan.tools.video.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistFetcherTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void aFailedFetchLeavesNoPlaylistAddressFromTheFetchBefore() throws Exception {
        StandInServer.start();
        StandInServer.Handler ok = StandInServer.route("downloads.example/playlist/ok",
                request -> StandInServer.Response.text("#EXTM3U\nhttp://downloads.example/hls/index.m3u8\n"));
        StandInServer.Handler gone = StandInServer.route("downloads.example/playlist/gone",
                request -> new StandInServer.Response(404, "text/plain", "gone".getBytes(StandardCharsets.UTF_8)));
        try {
            PlaylistFetcher.indexUrl = null;
            PlaylistFetcher.fetch("http://downloads.example/playlist/ok");
            await(() -> PlaylistFetcher.indexUrl != null);
            assertEquals("http://downloads.example/hls/index.m3u8", PlaylistFetcher.indexUrl);

            PlaylistFetcher.fetch("http://downloads.example/playlist/gone");
            await(() -> PlaylistFetcher.indexUrl == null);
            assertNull(PlaylistFetcher.indexUrl);
        } finally {
            StandInServer.route("downloads.example/playlist/ok", ok);
            StandInServer.route("downloads.example/playlist/gone", gone);
        }
    }
}
