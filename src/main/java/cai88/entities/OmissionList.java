package cai88.entities;

import java.util.ArrayList;

public class OmissionList {
    public ArrayList<OmissionModel> list;
}
