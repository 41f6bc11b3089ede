/*
 * Pairs a schedule id with the name it applies to and its package details, using plain getters and
 * setters over fields that can also be assigned directly.
 */
package com.sydania.model.question;

public class Schedule {
	public String appliedToName;

	public long id;

	public PackageDetail packageDetails;

	public String getAppliedToName() {
		return this.appliedToName;
	}

	public long getId() {
		return this.id;
	}

	public PackageDetail getPackageDetails() {
		return this.packageDetails;
	}

	public void setAppliedToName(String appliedToName) {
		this.appliedToName = appliedToName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPackageDetails(PackageDetail packageDetails) {
		this.packageDetails = packageDetails;
	}
}
