/*
 * Holds the pick-list reply and turns it into receipt text. toString returns an empty string when
 * Data is null or empty. Otherwise it writes a heading, a two-column name/quantity header built
 * with TextFormatUtil, two lines per goods item and a footer with the number of item types. Every
 * line ends in a newline, and the text closes with two blank lines.
 */
package com.misanix.supplysecretary.order.bean;

import android.text.TextUtils;
import android.widget.TextView;

import com.misanix.supplysecretary.util.TextFormatUtil;

import java.util.List;

/**
 * Reply of GetPrintGoods: the goods of the new orders summed up per item, printed as a pick list
 * in the same receipt layout as PrintOrdersBean.
 */
public class PrintGoodsBean {

    private StatusBean Status;
    private List<DataBean> Data;

    public StatusBean getStatus() {
        return Status;
    }

    public void setStatus(StatusBean Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * maxLength, numLength and tvTextOk are not read; the columns come from TextFormatUtil.
     */
    public String toString(float maxLength, float numLength, TextView tvTextOk) {
        StringBuffer sb = new StringBuffer();
        // The check comes before any append, so an empty reply prints nothing at all, not even the
        // heading or the rules.
        if (Data == null || Data.size() == 0) {
            return "";
        }
        sb.append("商品拣货单\n");
        sb.append("-------------------------------\n");
        TextFormatUtil nameTitle = new TextFormatUtil();
        // twoString is handed a fresh formatter to fill, and endLine is then read from that same
        // instance, so the formatter must be passed in before endLine is called.
        TextFormatUtil.twoString(nameTitle, "商品/规格", "数量");
        sb.append(nameTitle.endLine() + "\n");
        sb.append("-------------------------------\n");
        for (DataBean entity : Data) {
            TextFormatUtil title = new TextFormatUtil();
            // The name gets a line of its own as a single element with weight 1.0f.
            // TextUtils.isEmpty is true for null, so a missing name gives an empty line instead of
            // the text "null".
            title.addLineElement(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName().trim(), 1.0f);
            sb.append(title.endLine() + "\n");
            String propertyName = TextUtils.isEmpty(entity.getPropertyName()) ? "" : entity.getPropertyName().trim();
            String unit = TextUtils.isEmpty(entity.getUnit()) ? "" : entity.getUnit().trim();
            TextFormatUtil t = new TextFormatUtil();
            // The second line pairs the spec with the quantity plus the unit. Quantity is a
            // double, so 3 with unit "kg" prints as "3.0kg".
            TextFormatUtil.twoString(t, propertyName, entity.getQuantity() + unit);
            sb.append(t.endLine() + "\n");
        }
        sb.append("-------------------------------\n");//31个“-”
        // The footer counts entries in Data, not quantities: three items of 5 each print "3种".
        sb.append("商品种类：" + Data.size() + "种\n");
        sb.append("\n");
        sb.append("\n");
        return sb.toString();
    }

    public static class StatusBean {
        private int Code;
        private String Message;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * One goods item to pick: name, spec, and the quantity of all new orders in its unit.
     */
    public static class DataBean {
        private String Name;
        private String PropertyName;
        private double Quantity;
        private String Unit;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPropertyName() {
            return PropertyName;
        }

        public void setPropertyName(String PropertyName) {
            this.PropertyName = PropertyName;
        }

        public double getQuantity() {
            return Quantity;
        }

        public void setQuantity(double Quantity) {
            this.Quantity = Quantity;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }
    }
}
