package com.ibm.storage.common.meta.client;

/**
 * Value Array Item
 *
 */
public class ValueArrayItem extends MetaElement {

    public ValueArrayItem(String name, MetaElement parent) {
        super(name,parent);
    } // ValueArrayItem constructor


    /**
     * Get the localized name if it exists in the app resources
     */
    public String getDisplayName() {
        // Falls back to the base display name when there are no resources or no localized entry.
        MetaProvider provider = this.getMotherProvider();
        String sRet = super.getDisplayName();


        // Any exception during the lookup leaves the base display name in place.
        if ( provider.getAppResources() != null) {
			try {
				String sLocal = provider.getAppResources().getProperty(getLocalizationPath());
				if (sLocal != null) {
					sRet = sLocal;
				} else if ( this.getDataType() == 9) {
					System.err.println("WARNING: VallueArrayItem: Localized version of :" + getLocalizationPath() + " not found");
				}
			} catch ( Exception e) {
				//this value array item either does not have a defined localized
				//string or the app resources do not contain a value
			}
        }

        return sRet;
    } // End of getDisplayName




    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

} // End of class ValueArrayItem
