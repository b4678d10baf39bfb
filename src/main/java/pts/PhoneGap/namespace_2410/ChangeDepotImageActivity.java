package pts.PhoneGap.namespace_2410;

/**
 * 认证证书大图预览: shows the certificate picture passed as "imagephoto" the same way as TestActivity.
 */
public class ChangeDepotImageActivity extends TestActivity {
}
