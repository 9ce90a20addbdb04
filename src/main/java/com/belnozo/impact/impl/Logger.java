package com.belnozo.impact.impl;

import java.awt.Color;
import java.sql.Timestamp;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Keeps one shared, read-only text area inside a scroll pane as the plugin's log. print appends
 * timestamped lines, and either getter styles and returns the same pane. Because both getters
 * return the same pane, the style from the most recent call applies everywhere it is shown.
 */
public class Logger {
	
	private static JTextArea loggerTextArea = new JTextArea();
	private static JScrollPane loggerPane = new JScrollPane(loggerTextArea);
		
	static{
		loggerTextArea.setEditable(false);
		loggerPane.setOpaque(true);
		loggerPane.setBorder(new EmptyBorder(5,5,0,0));
		loggerPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
	}
	
	public static void print(String in){
		// Timestamp renders as "yyyy-mm-dd hh:mm:ss.f" followed by the message and a newline.
		loggerTextArea.append(new Timestamp(System.currentTimeMillis())+" "+in+"\n");
	}
	
	public static void clear(){
		loggerTextArea.setText("");
	}
		
	public static JScrollPane getLoggerPanel(){
		loggerPane.setBackground(Color.WHITE);
		loggerPane.setOpaque(true);
		loggerPane.setBorder(new LineBorder(Color.BLACK));
		loggerTextArea.setOpaque(true);
		return loggerPane;
	}
		
	public static JScrollPane getLoggerPanelv3(){
		// Makes the pane and text area see-through with a titled "Log" border, undoing what
		// getLoggerPanel set.
		loggerTextArea.setOpaque(false);
		loggerPane.setOpaque(false);
		loggerPane.setBorder(new TitledBorder("Log"));
		return loggerPane;
	}
}
