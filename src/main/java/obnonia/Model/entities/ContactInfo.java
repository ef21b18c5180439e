/*
 * ORMLite row holding the contact details that DataHelper.saveContactInfo stores and
 * getContactInfo returns. The fields have getters only, so their values arrive by reflection, as
 * ORMLite fills them when it reads rows.
 */
package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The station's contact details.
 */
@DatabaseTable
public class ContactInfo {

    /**
     * Generated on insert; getAll orders the rows by it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String description;
    @DatabaseField
    private String email;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String firstname;
    @DatabaseField
    private String lastname;
    /**
     * phone and phonenumber are separate columns, each with its own getter.
     */
    @DatabaseField
    private String phonenumber;
    @DatabaseField
    private String company;
    @DatabaseField
    private String website;

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getCompany() {
        return company;
    }

    public String getWebsite() {
        return website;
    }
}
