package pts.PhoneGap.namespace_2410.adapter;

/**
 * 求购导航栏适配器: InformationView declares a field of this type and never creates one.
 */
public class NewGuiBartwoAdapter {
}
