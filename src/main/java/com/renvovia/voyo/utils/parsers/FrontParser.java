/*
 * Keeps, from a front response, only the boxes that have a payload and use the renderer "voyobox"
 * or "voyobox-bookmark", preserving their order. A null response or a null data list gives an
 * empty list.
 */
package com.renvovia.voyo.utils.parsers;

import com.renvovia.voyo.utils.classes.frontdata.FrontDataType;
import com.renvovia.voyo.utils.classes.frontdata.FrontType;

import java.util.ArrayList;
import java.util.List;

public class FrontParser {

    /**
     ** Ponechá jen boxy s payloadem a rendererem "voyobox-bookmark" nebo "voyobox".
     **/
    public static List<FrontDataType> filterGetVoyoBoxes(FrontType frontData) {
        List<FrontDataType> filteredBoxesData = new ArrayList<>();

        if(frontData != null && frontData.getData() != null){
            for(FrontDataType frontBoxData : frontData.getData()){

                String renderer = frontBoxData.getRenderer();

                // The payload check runs before the renderer switch, so a box without a payload is
                // dropped whatever its renderer is.
                if(frontBoxData.getPayload() == null){
                    continue;
                }

                switch(renderer){
                    case "voyobox-bookmark":
                    case "voyobox":
                        filteredBoxesData.add(frontBoxData);
                        break;
                    default:
                        break;
                }
            }
        }
        return filteredBoxesData;
    }

}
