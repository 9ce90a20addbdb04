/*
 * Gathers shared constants: icons and logos loaded from the bundle's classpath, network timeouts
 * and ports, live-view and shutter limits, calibration labels and limits, and the node name and
 * properties file name. The icons are built in static initializers through createImageIcon when
 * the class is first loaded. Any icon that fails to load is logged and left null, so code using
 * these fields must accept a null icon.
 */
package com.belnozo.impact.impl;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class DatalogicConstant {
	
	/*
	 * Add icons, images and any other constant here.
	 */
	public static final ImageIcon LED_GRAY = createImageIcon("icons/G5_led_off.png", "led off");
    public static final ImageIcon LED_GREEN = createImageIcon("icons/G5_led_green.png", "led green");
    public static final ImageIcon LED_YELLOW = createImageIcon("icons/G5_led_yellow.png", "led yellow");
    public static final ImageIcon LED_RED = createImageIcon("icons/G5_led_red.png", "led red");
    public static final ImageIcon WARNING = createImageIcon("icons/warning_icon_small.png", "Warning");
    public static final ImageIcon BACK_ARROW = createImageIcon("icons/left_arrow3.png", "Back Arrow");
    public static final ImageIcon ABOUT = createImageIcon("icons/information_icon.png", "Information");
    public static final ImageIcon DATALOGIC_LOGO = createImageIcon("img/datalogicLogo.png", "Datalogic Logo");
    public static final ImageIcon DATALOGIC_LOGO_V3 = createImageIcon("img/datalogicLogoV3.png", "Datalogic Logo");
    public static final ImageIcon T_SERIES_LOGO = createImageIcon("img/tseries.png", "T-Series Camera");
    public static final ImageIcon P_SERIES_LOGO = createImageIcon("img/pseries.png", "P-Series Camera");
    public static final ImageIcon VISION_DEVICE_LOGO = createImageIcon("img/visiondevice.png", "Vision Device Series");
    public static final ImageIcon IMPACT_LOGO = createImageIcon("img/impact.png", "Impact Logo");
    
	public static final int CONNECTION_TIMEOUT = 5000;
	public static final int DISCOVER_TIMEOUT = 1000;
	public static final int URL_CONNECTION_TIMEOUT = 10000;
	public static final int LONG_CONNECTION_TIMEOUT = 35000;
	public static final int READ_TIMEOUT = 3000;
	public static final int URL_READ_TIMEOUT = 8000;
	public static final int FAST_CHECK_TIMEOUT = 100;
	public static final int DEFAULT_IMPACT_PORT = 20000;
	public static final int BROADCAST_PORT = 52314;
	public static final int DEFAULT_UR_PORT = 30002;
	public static final String LOCALHOST = "localhost";
	public static final String BROADCAST_ADDRESS_STRING = "255.255.255.255";
	
	public static final int LIVE_VIEW_TIME_CYCLE = 200;
	public static final int MAX_SHUTTER_TIME = 1000000;
	public static final int MIN_SHUTTER_TIME = 10;
	public static final int INIT_SHUTTER_TIME = 20000;
			
	public static final String VERSION = "v1.0.5";
	public static final String AUTHOR = "www.vision-vendor.example/urcaps";
	public static final String EMAIL = "marketing@vision-vendor.example";
	
	public static final String CALIBRATION_PLANE = "Calibration Plane";
	public static final String CALIBRATION_NAME = "Calibration Name";
	public static final String CALIBRATION_TARGET = "Calibration Target";
	/**
	 * ImpactProgramNodeView builds MAX_CALIBRATIONS combo entries by indexing its own ten-element
	 * index and name arrays. A value above 10 would make that loop throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int MAX_CALIBRATIONS = 10;
	public static final int MIN_CALIBRATION_POINTS = 3;
	public static final int MAX_CALIBRATION_POINTS = 3;
	public static final int LIVEVIEW_EXCEPTION_INTERVAL = 100;
	
	public static final String PROPERTIES_FILENAME = "ImpactConfig.properties";
	public static final String NODE_NAME = "Impact Inspection";
	
	/** Returns an ImageIcon, or null if the path was invalid. */
    protected static ImageIcon createImageIcon(String path, String description){
        // The resource path is resolved against this class's class loader, so
        // "icons/G5_led_off.png" must sit at that path inside the bundle.
        try{
        		// If the resource is missing, getResource returns null and ImageIO.read rejects
        		// the null URL with an exception. The catch below then turns that into a null
        		// icon.
        		BufferedImage image = ImageIO.read((DatalogicConstant.class.getClassLoader().getResource(path)));
                return new ImageIcon(image, description);
        }catch(Exception e) {
                // Logging here loads the Logger class during this class's static initialization,
                // so the first failing icon also creates the shared log text area.
                Logger.print("Error: Image "+path+" not found");
                return null;
        }
    }
}
