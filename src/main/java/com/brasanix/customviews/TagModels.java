/*
 * Declares the tag record type: a name and an id, stored as given.
 */
package com.brasanix.customviews;

public interface TagModels {
    class TagData{
        public String name;
        public String id;
        public  TagData(String name,String id){
            this.name=name;
            this.id=id;
        }

    }
}
