/*
 * Builds a read-only Swing table that lists points with letter labels and their X and Y values
 * multiplied by 1000. The point array and the table are kept in static fields, so
 * getSelectedRowPoint can map the selected row back to its point. buildPointTable must run before
 * getSelectedRowPoint, and each call replaces both fields, so only the latest table's selection is
 * served.
 */
package com.belnozo.impact.impl;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class RealWorldPointTable {
    private static final String[] COLUMN_NAMES={"Point","X (mm)","Y (mm)"};

    private static Point3D rwPointArray[];
    private static JTable listTable;

     public static JTable buildPointTable(ArrayList<Point3D> rwPointList){
        //Create an array of RealWorld point from the ArrayList
        rwPointArray = new Point3D[rwPointList.size()];
        rwPointArray = rwPointList.toArray(rwPointArray);

        String data[][] = new String[rwPointList.size()][3];

        for(int i=0; i<rwPointList.size(); i++){
            // Labels run from 'A' (code 65) by row index, so row 0 is "A" and row 2 is "C".
            data[i][0] = Character.toString((char) (65+i));
            // The value is scaled by 1000 to fill the millimetre column and shown with four
            // decimals, so 0.0123456 becomes "12.3456".
            data[i][1] = String.format("%.4f", rwPointArray[i].getX()*1000);
            data[i][2] = String.format("%.4f", rwPointArray[i].getY()*1000);
        }
        //Create the table
        listTable = new JTable(data,COLUMN_NAMES);

        //Center the text
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        listTable.setDefaultRenderer(String.class, centerRenderer);
        // No editor keeps the cells read-only, while a click still selects a row.
        listTable.setDefaultEditor(Object.class, null);

        // Setting each column's renderer directly centres all three columns whatever class the
        // model reports.
        TableColumn tableColumn = listTable.getColumnModel().getColumn(0);
        tableColumn.setCellRenderer(centerRenderer);
        tableColumn = listTable.getColumnModel().getColumn(1);
        tableColumn.setCellRenderer(centerRenderer);
        tableColumn = listTable.getColumnModel().getColumn(2);
        tableColumn.setCellRenderer(centerRenderer);

        listTable.setRowHeight(30);


        return listTable;
    }


    public static Point3D getSelectedRowPoint(){
        // Rows are filled in list order, so the selected row index is also the index into
        // rwPointArray; with no selection the index is -1 and null is returned.
        int row = listTable.getSelectedRow();
        if(row >= 0 && row<rwPointArray.length){    //In bound
            return rwPointArray[row];

        }
        return null;
    }
}
