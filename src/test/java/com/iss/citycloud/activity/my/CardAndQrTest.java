/*
 * Checks the QR code screens, the visiting card and the wallet title. Each QR check decodes the
 * drawn bitmap with ZXing and compares it to the expected text. logInWithACard registers a user,
 * stores a nickname, address and description in the cached profile, and builds the expected card
 * address from HttpConfig.HTTP_VISITING_CARD, the server's share id and "&type=1". Native graphics
 * mode gives real pixels to decode.
 */
package com.iss.citycloud.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRShareUserId;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The visiting card, its QR code and share, a service's QR code, and the wallet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAndQrTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    /**
     * Copies the bitmap's pixels row by row, with the stride equal to the width. PURE_BARCODE
     * tells the reader the image holds only an upright code; if no code is found, decode throws.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Logs in with a nickname and address in the profile; returns the user's card address. */
    private String logInWithACard() {
        Session.register(events, Session.newPhone(), "secret1");
        // These profile edits go only to the cache, which the screens read from.
        HRByInfo.ResultBean user = CacheManage.getHrByInfo();
        user.setNickname("小城");
        user.setAddress("山东省 济南市");
        user.setDescription("热爱生活");
        CacheManage.setHrByInfo(user);
        HttpV2User.getShareUserId("check");
        // Example: the share id becomes HTTP_VISITING_CARD + id + "&type=1", which is the text the
        // QR code must decode to.
        return HttpConfig.HTTP_VISITING_CARD + events.next(HRShareUserId.class, "check").getResult() + "&type=1";
    }

    @Test
    public void myQrCodeCarriesMyVisitingCard() throws Exception {
        String card = logInWithACard();
        ActivityController<QRcodeActivity> controller = Robolectric.buildActivity(QRcodeActivity.class).setup();
        QRcodeActivity screen = controller.get();
        // The QR code for the logged-in user appears after the screen opens, so the test waits for
        // the drawable first.
        Host.waitUntil(() -> screen.qrcodeView.getDrawable() != null, "the QR code");
        assertEquals(card, decode(screen.qrcodeView));
        assertEquals("小城", screen.qrcodeNickname.getText().toString());
        assertEquals("山东省 济南市", screen.qrcodeNickname1.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aServiceQrCodeCarriesItsAddress() throws Exception {
        HRApplicationInfo app = new Gson().fromJson(
                "{\"appName\":\"社保查询\",\"outerAppUrl\":\"http://citycloud.example/apps/a101.html\"}", HRApplicationInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRcodeActivity.class)
                .putExtra("applicationinfo", (java.io.Serializable) app);
        ActivityController<QRcodeActivity> controller = Robolectric.buildActivity(QRcodeActivity.class, intent).setup();
        QRcodeActivity screen = controller.get();
        // No wait is needed here, since the service's code is already drawn when setup returns.
        // The avatar header is hidden for a service.
        assertEquals("http://citycloud.example/apps/a101.html", decode(screen.qrcodeView));
        assertEquals("社保查询", screen.qrcodeNickname.getText().toString());
        assertEquals(View.GONE, screen.myQrcodeHeadview.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void myCardSharesAndShowsItsQrCode() throws Exception {
        String card = logInWithACard();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package with the package manager before the card screen opens, so the share
        // test runs with that package present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
        MyCardActivity screen = controller.get();
        assertEquals("签名:热爱生活", screen.mycardQianming.getText().toString());

        screen.findViewById(R.id.mycard_qrcode).performClick();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, "the QR dialog");
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals(card, decode(qr.findViewById(R.id.dialog_qrcodeView)));
        assertEquals("小城", ((TextView) qr.findViewById(R.id.dialog_nickname)).getText().toString());
        qr.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(!qr.isShowing());

        screen.findViewById(R.id.mycard_share).performClick();
        Host.idle();
        Dialog share = ShadowDialog.getLatestDialog();
        // Each share button sends a share-id request tagged MyCardActivity, and its reply must
        // report httpCode "1".
        for (int platform : new int[]{R.id.share_wx, R.id.share_qq}) {
            share.findViewById(platform).performClick();
            assertEquals("1", events.next(HRShareUserId.class, "MyCardActivity").getHttpCode());
            Host.idle();
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void myWalletOpensAndGoesBack() {
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity screen = controller.get();
        View back = screen.findViewById(R.id.mywallet_back);
        // The title is read as the second child of the back button's parent.
        assertEquals("我的钱包", ((TextView) ((ViewGroup) back.getParent()).getChildAt(1)).getText().toString());
        back.performClick();
        Host.idle();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
