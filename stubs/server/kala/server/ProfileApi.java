// Stand-in for the app's PHP backend: the profile (avatar), feedback, the bank list and the QR
// image of a user's promotion link (drawn with zxing core).
package kala.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class ProfileApi {
    /** The promotion link of a user, after the base URL; the invite code follows. */
    static final String PROMOTION = "index.php/Api/share/extendewm/?user_invite_code=";
    private static final int QR_SIZE = 360;

    static void register(KalaServer server) {
        server.route("user/avatar_upload", ProfileApi::avatarUpload);
        server.route("userSet/feedback_add", ProfileApi::feedbackAdd);
        server.route("public/bank_list", ProfileApi::bankList);
        server.route("share/invite_qr", ProfileApi::inviteQr);
    }

    /** key, avatar (file) -> the file is kept and becomes the user's avatar; result is its URL. */
    private static Object avatarUpload(Request req) throws ApiException {
        Store.User user = req.user();
        Upload avatar = req.files.get("avatar");
        if (avatar == null || avatar.bytes.length == 0) {
            throw new ApiException(KalaServer.FAIL, "请选择头像");
        }
        Store store = req.store();
        String path = store.saveUpload(avatar);
        store.setAvatar(user, path);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("result", req.url(path));
        return datas;
    }

    /** key, feedback_content -> the feedback is kept. */
    private static Object feedbackAdd(Request req) throws ApiException {
        Store.User user = req.user();
        String content = req.require("feedback_content", "请输入反馈内容");
        req.store().addFeedback(user, content);
        return null;
    }

    /** -> the banks a card may belong to. */
    private static Object bankList(Request req) {
        return req.store().banks();
    }

    /** user_invite_code -> a PNG of the QR code of that user's promotion link. */
    private static Object inviteQr(Request req) throws ApiException {
        String code = req.require("user_invite_code", "邀请码不能为空");
        if (req.store().userByInviteCode(code) == null) {
            throw new ApiException(KalaServer.FAIL, "邀请码不存在");
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(req.url(PROMOTION + code), BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Page("image/png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
