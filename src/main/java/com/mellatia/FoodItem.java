/*
 * Builds one row of a food list, a horizontal layout with a text label and edit and delete
 * buttons, and keeps that food's values in public fields. The constructor reads static state from
 * CalorieCalculatorActivity (context, resources, click listener and a running id counter), so
 * those statics must be set before any FoodItem is created. setValue later changes the stored
 * values and relabels the same row in place.
 */
package com.mellatia;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class FoodItem {
    FoodItem(LinearLayout foodList, String name, int weight, int calorie, int number) {
        nameFood = name;
        weightFood = weight;
        calorieFood = calorie;
        numberFood = number;

        foodLayout = new LinearLayout(CalorieCalculatorActivity.appContext);
        LinearLayout.LayoutParams foodListParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        foodLayout.setLayoutParams(foodListParam);
        // Every view in this row is tagged with the same current foodItemId suffix, for example
        // foodLayout3, foodName3, foodEdit3 and foodDelete3, which links the row's views together
        // by tag.
        foodLayout.setTag("foodLayout" + CalorieCalculatorActivity.foodItemId);
        foodLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        
        foodName = new TextView(CalorieCalculatorActivity.appContext);
        foodName.setText("hiii");
        foodName.setTextAppearance(CalorieCalculatorActivity.appContext, android.R.style.TextAppearance_Large_Inverse);
        foodName.setTextColor(Color.parseColor("#FFFFFF"));
        // A weight of 1 lets the label take the leftover width, which pushes the two buttons to
        // the right end of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        foodName.setLayoutParams(layoutParams);
        foodName.setTag("foodName" + CalorieCalculatorActivity.foodItemId);
        // For name "Apple", weight 150 and calorie 80, the label reads "Apple, 150 ", then the
        // weight abbreviation, ", 80 ", then the calorie abbreviation.
        foodName.setText(name + ", " + weight + " " + CalorieCalculatorActivity.appResources.getString(R.string.abbWeightString) + ", " + calorie + " " + CalorieCalculatorActivity.appResources.getString(R.string.abbCalorieString));
        foodLayout.addView(foodName);

        foodEdit = new Button(CalorieCalculatorActivity.appContext);
        Drawable dr = CalorieCalculatorActivity.appResources.getDrawable(android.R.drawable.ic_menu_edit);
        foodEdit.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        foodEdit.setLayoutParams(layoutParams);
        foodEdit.setTag("foodEdit" + CalorieCalculatorActivity.foodItemId);
        foodEdit.setOnClickListener(CalorieCalculatorActivity.editClickListener);
        foodLayout.addView(foodEdit);
        
        foodDelete = new Button(CalorieCalculatorActivity.appContext);
        dr = CalorieCalculatorActivity.appResources.getDrawable(android.R.drawable.ic_menu_delete);
        foodDelete.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        foodDelete.setLayoutParams(layoutParams);
        foodDelete.setTag("foodDelete" + CalorieCalculatorActivity.foodItemId);
        // Edit and delete share one listener, so it can tell them apart only by the clicked view,
        // such as its tag prefix.
        foodDelete.setOnClickListener(CalorieCalculatorActivity.editClickListener);
        foodLayout.addView(foodDelete);        

        // The counter is bumped only after all four tags are set, so they share one id and the
        // next row gets the next one.
        CalorieCalculatorActivity.foodItemId++;
        // Using the child count as the index appends the row after the existing ones.
        foodList.addView(foodLayout, foodList.getChildCount());
    }
    
    /**
     * Keeps the row's tags and position and rebuilds the label in the constructor's format.
     */
    public void setValue(String name, int weight, int calorie, int number) {
        nameFood = name;
        weightFood = weight;
        calorieFood = calorie;
        numberFood = number;
        foodName.setText(name + ", " + weight + " " + CalorieCalculatorActivity.appResources.getString(R.string.abbWeightString) + ", " + calorie + " " + CalorieCalculatorActivity.appResources.getString(R.string.abbCalorieString));
    }
    
    public LinearLayout foodLayout;
    public TextView foodName;
    public Button foodEdit;
    public Button foodDelete;
    
    public String nameFood;
    public int weightFood;
    public int calorieFood;
    /**
     * numberFood is stored but never appears in the label.
     */
    public int numberFood;
}
